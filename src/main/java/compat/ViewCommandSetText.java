/*
 * Empty abstract ViewCommand subtype, passed as the command class for action 2097152.
 */
package compat;

import command.ViewCommand;

public abstract class ViewCommandSetText extends ViewCommand {
}
