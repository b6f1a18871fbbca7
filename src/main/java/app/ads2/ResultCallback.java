package app.ads2;

/**
 * 异步结果回调接口
 * 用于处理异步操作的成功和失败结果
 *
 * @param <T> 结果数据类型
 */
public interface ResultCallback<T> {

    /**
     * 操作成功时回调
     *
     * @param result 操作结果数据
     */
    void onResult(T result);

    /**
     * 操作失败时回调
     *
     * @param error 错误信息
     */
    void onError(String error);
}
