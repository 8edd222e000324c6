/*
 * The base of the command classes that AccessibilityActionCompat names for its actions.
 */
package command;

public abstract class ViewCommand {
}
