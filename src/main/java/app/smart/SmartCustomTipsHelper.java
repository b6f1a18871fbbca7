package app.smart;

import java.util.ArrayList;
import java.util.List;

import app.provider.TipsProvider;

/** The custom tip providers registered for the tips list (TipsAdapter asks them first for a view type's holder). */
public class SmartCustomTipsHelper {
    public final List<TipsProvider> providers = new ArrayList<>();
}
