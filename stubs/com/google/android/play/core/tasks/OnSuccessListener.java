// Stand-in for Play Core's task success listener (Play Core isn't served here; see Task).
package com.google.android.play.core.tasks;

public interface OnSuccessListener<ResultT> {
    void onSuccess(ResultT result);
}
