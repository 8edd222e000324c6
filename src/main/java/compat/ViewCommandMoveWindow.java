/*
 * Empty abstract ViewCommand subtype, passed as the command class for the move-window action.
 */
package compat;

import command.ViewCommand;

public abstract class ViewCommandMoveWindow extends ViewCommand {
}
