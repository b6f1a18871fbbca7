package view.attrs;

/** An animated property of a target object, known by its name (e.g. "volume_per", "alpha"). */
public class Attribute<T> {
    public final String name;

    public Attribute(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
