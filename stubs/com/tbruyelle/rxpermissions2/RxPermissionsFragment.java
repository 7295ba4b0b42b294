// Stand-in for RxPermissions 0.10: com.tbruyelle.rxpermissions2.RxPermissionsFragment (the headless
// fragment that asks for permissions and receives the answer).
package com.tbruyelle.rxpermissions2;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.SparseArray;

/**
 * 无界面的 Fragment：代为申请运行时权限并接收结果
 */
public class RxPermissionsFragment extends Fragment {

    interface Callback {
        void onResult(String[] permissions, int[] grantResults);
    }

    private final SparseArray<Callback> callbacks = new SparseArray<>();
    /** 添加完成前提出的申请，onCreate 时发出 */
    private final SparseArray<String[]> waiting = new SparseArray<>();
    private int nextCode;

    public RxPermissionsFragment() {
        setRetainInstance(true);
    }

    void request(String[] permissions, Callback callback) {
        nextCode = (nextCode + 1) & 0xff;
        callbacks.put(nextCode, callback);
        if (isAdded()) {
            requestPermissions(permissions, nextCode);
        } else {
            waiting.put(nextCode, permissions);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (int i = 0; i < waiting.size(); i++) {
            requestPermissions(waiting.valueAt(i), waiting.keyAt(i));
        }
        waiting.clear();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Callback callback = callbacks.get(requestCode);
        callbacks.remove(requestCode);
        if (callback != null) {
            callback.onResult(permissions, grantResults);
        }
    }
}
