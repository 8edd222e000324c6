/*
 * Empty abstract ViewCommand subtype, passed as the command class for actions 256 and 512.
 */
package compat;

import command.ViewCommand;

public abstract class ViewCommandTextNavigation extends ViewCommand {
}
