package fragments;

import java.util.LinkedHashMap;
import java.util.Map;

/** One fragment of a package: its entries by name (JsonFileStore of kind 2 lists their names). */
public class PackageFragment {
    public final Map<String, Object> entryMap = new LinkedHashMap<>();
}
