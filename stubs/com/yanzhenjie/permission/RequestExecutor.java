// Stand-in for AndPermission (com.yanzhenjie.permission, not served here): handed to a
// Rationale: execute() goes on with the system request, cancel() ends it as denied.
package com.yanzhenjie.permission;

public interface RequestExecutor {
    void execute();

    void cancel();
}
