// Stand-in for the JPush SDK action that reports to the push server: ActionBase accepts it and
// its execute() only records it in ActionBase.EXECUTED.
package app.push.action;

public final class ReportAction extends ActionBase {
}
