/*
 * Empty abstract ViewCommand subtype, passed as the command class for actions 1024 and 2048.
 */
package compat;

import command.ViewCommand;

public abstract class ViewCommandHtmlNavigation extends ViewCommand {
}
