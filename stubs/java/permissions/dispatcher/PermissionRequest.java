// Stand-in for PermissionsDispatcher's PermissionRequest: handed to a rationale screen, which
// either goes on to ask for the permissions or gives up.
package permissions.dispatcher;

public interface PermissionRequest {

    void proceed();

    void cancel();
}
