/*
 * Runs a subclass's loadResources on a background AsyncTask and reports to a PrepareListener:
 * onBasePrepared at once on the calling thread, and onAllPrepared only after loading ends without
 * an exception or a cancellation. The task field tracks the current load, and prepare starts a new
 * task only when no earlier one is still active.
 */
package com.fenvaro.weather.dynamic.base;

import callback.PrepareListener;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import util.ListUtils;

/**
 * 可准备资源基类
 */
public abstract class PreparableResource {

    /**
     * Null until prepare starts a load, and set back to null by cancelTask.
     */
    public PrepareTask task;

    /**
     * 开始加载资源
     */
    public abstract void loadResources();

    public void stop() {
        cancelTask();
    }

    /**
     * 取消加载任务
     */
    public final void cancelTask() {
        if (task != null && !task.isCancelled()) {
            // cancel(false) does not interrupt loadResources, and the task then ends through
            // onCancelled, so no onAllPrepared is sent.
            task.cancel(false);
            task = null;
        }
    }

    public void onPause() {

    }

    public void onResume() {

    }

    /**
     * 开始加载资源
     */
    public void prepare() {
        prepare(null);
    }

    /**
     * 开始加载资源
     *
     * @param listener 资源加载监听器
     */
    public void prepare(PrepareListener listener) {
        if (listener != null) {
            listener.onBasePrepared();
        }
        // With no listener nothing is loaded, so prepare() alone never starts a task.
        if (listener == null) {
            return;
        }
        // While a task is still pending or running, another call reuses it, and the new listener
        // gets only onBasePrepared.
        if (task == null || task.isCancelled() || task.getStatus() == AsyncTask.Status.FINISHED) {
            this.task = new PrepareTask(listener);
            task.executeOnExecutor(ListUtils.executor);
        }
    }

    @SuppressLint("StaticFieldLeak")
    public final class PrepareTask extends AsyncTask<Void, Void, Boolean> {

        public PrepareListener listener;

        public PrepareTask(PrepareListener listener) {
            this.listener = listener;
        }

        @Override
        public final Boolean doInBackground(Void... voids) {
            boolean isPrepared;
            try {
                loadResources();
                isPrepared = true;
            } catch (Exception e) {
                // Any Exception from loadResources becomes false, which suppresses onAllPrepared.
                isPrepared = false;
            }
            return isPrepared;
        }

        @Override
        public final void onCancelled(Boolean prepared) {
            super.onCancelled(prepared);
            dispatchResult(prepared, true);
        }

        @Override
        public final void onPostExecute(Boolean prepared) {
            super.onPostExecute(prepared);
            dispatchResult(prepared, false);
        }

        public final void dispatchResult(Boolean prepared, boolean cancel) {
            if (prepared != null && prepared && !cancel && listener != null) {
                listener.onAllPrepared();
            }
            listener = null;
            if (cancel && task == this) {
                cancelTask();
            }
        }
    }
}
