/*
 * Empty abstract ViewCommand subtype, passed as the command class for the scroll-to-position
 * action.
 */
package compat;

import command.ViewCommand;

public abstract class ViewCommandScrollToPosition extends ViewCommand {
}
