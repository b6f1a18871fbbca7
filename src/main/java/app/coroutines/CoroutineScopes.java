package app.coroutines;

import java.util.Map;
import java.util.WeakHashMap;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * One main-thread coroutine scope per owner object, created on first use and kept as long as the
 * owner lives.
 */
public final class CoroutineScopes {
    private static final Map<Object, CoroutineScope> SCOPES = new WeakHashMap<>();

    private CoroutineScopes() {
    }

    public static synchronized CoroutineScope scopeOf(Object owner) {
        CoroutineScope scope = SCOPES.get(owner);
        if (scope == null) {
            scope = CoroutineScopeKt.MainScope();
            SCOPES.put(owner, scope);
        }
        return scope;
    }
}
