/*
 * Empty abstract ViewCommand subtype, passed as the command class for action 131072.
 */
package compat;

import command.ViewCommand;

public abstract class ViewCommandSetSelection extends ViewCommand {
}
