package callback;

/** Told when a weather layer's resources are loaded: the base ones first, then all of them. */
public interface PrepareListener {
    void onBasePrepared();

    void onAllPrepared();
}
