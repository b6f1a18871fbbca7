package alertmodules;

/**
 * Reminder module registered by the application with the alert store. The sources give no
 * categories or actions for it, so it adds none.
 */
public final class AlertModuleFive {
}
