// Stand-in for the JPush SDK action that opens a web page: ActionBase accepts it and
// its execute() only records it in ActionBase.EXECUTED.
package app.push.action;

public final class BrowserAction extends ActionBase {
}
