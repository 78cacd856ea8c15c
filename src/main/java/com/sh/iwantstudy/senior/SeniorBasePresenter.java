/*
 * Generic presenter base holding a view, a model and an RxManager; setVM stores both and then
 * calls onStart, so onStart may use them.
 */
package com.sh.iwantstudy.senior;

public abstract class SeniorBasePresenter<M, V> {

    public RxManager mRxManager;
    protected V mView;

    protected M mModel;

    {
        mRxManager = new RxManager();
    }

    public void setVM(V v, M m) {
        this.mView = v;
        this.mModel = m;
        this.onStart();
    }

    /**
     * 开始启动Presenter
     */
    public abstract void onStart();


    /**
     * 生命周期对应 onDestroy方法调用解除订阅
     */
    public void onDestroy() {
        mView = null;
        mRxManager.clear();
    }
}
