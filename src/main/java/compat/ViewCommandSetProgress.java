/*
 * Empty abstract ViewCommand subtype, passed as the command class for the set-progress action.
 */
package compat;

import command.ViewCommand;

public abstract class ViewCommandSetProgress extends ViewCommand {
}
