// Stand-in for Play Core's Task (Play Core isn't served here; the in-app update service is the
// Play Store): only success listeners, which the stand-in tasks call on the main thread.
package com.google.android.play.core.tasks;

public abstract class Task<ResultT> {
    public abstract Task<ResultT> addOnSuccessListener(OnSuccessListener<? super ResultT> listener);
}
