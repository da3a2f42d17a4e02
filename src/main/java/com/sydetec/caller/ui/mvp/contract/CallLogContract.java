/*
 * Pairs the view and presenter interfaces of the call log screen. The presenter handles dial and
 * record taps, and the view shows a loading state and the record list.
 */
package com.sydetec.caller.ui.mvp.contract;

import com.sydetec.caller.sdk.model.CallRecord.SystemCallRecord;
import com.sydetec.caller.ui.mvp.BaseView;
import com.sydetec.caller.ui.mvp.presenter.BasePresenter;

import java.util.List;

public interface CallLogContract {
    interface View2 extends BaseView<Presenter> {
        void showLoading();

        void hideLoading();

        void showCallRecords(List<SystemCallRecord> records);
    }

    interface Presenter extends BasePresenter {
        void callNumber(String number);

        void onRecordClick(SystemCallRecord record);
    }
}
