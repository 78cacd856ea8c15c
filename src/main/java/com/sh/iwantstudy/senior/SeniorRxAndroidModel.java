package com.sh.iwantstudy.senior;

/**
 * Base of the contract models that answer with rx Observables (Api.getInstance().apiService ...
 * compose(RxSchedulers.io_main())). It is a SeniorOkHttpBaseModel, so such models fit the M of
 * the senior base activities and fragments, and may still offer callback methods.
 */
public interface SeniorRxAndroidModel extends SeniorOkHttpBaseModel {
}
