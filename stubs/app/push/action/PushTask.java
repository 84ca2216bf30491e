// Stand-in for the JPush SDK's queued push task; PushDispatcher only names the type.
package app.push.action;

public class PushTask {
}
