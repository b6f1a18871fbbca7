package common;

/**
 * Marks an object that is one part of a larger whole (JsonFileStore describes its payload through toString()).
 */
public interface Component {
}
