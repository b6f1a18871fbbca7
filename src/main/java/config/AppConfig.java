package config;

/**
 * Marks a configuration of the app (the ad configuration extends it).
 */
public interface AppConfig {
}
