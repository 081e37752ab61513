/*
 * Test screen that shows a layout and holds sample threading and lambda types. The samples are an
 * AsyncTask that logs its thread before and after building a string from its first argument, a
 * Thread subclass that logs its name, and a functional interface with default and static methods.
 * onCreate only passes a lambda to test, which ignores it.
 */
package com.melvirex.aliyun.talvatia.mobilepush.activity;

import android.os.AsyncTask;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.elvishew.xlog.XLog;
import com.melvirex.aliyun.talvatia.mobilepush.R;

public class TestActivity extends FragmentActivity {



    public class MyTaskAsync extends AsyncTask<String, Integer, String> {

        /**
         * Reads strings[0], so calling execute with no arguments throws
         * ArrayIndexOutOfBoundsException.
         */
        @Override
        protected String doInBackground(String... strings) {
            // 后台执行的任务
            return "请求参数:" + strings[0];
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            XLog.i("请求前:" + Thread.currentThread().getName());
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            XLog.i("结果：" + s + "=====当前线程：" + Thread.currentThread().getName());
        }
    }

    public class ThreadA extends Thread {
        @Override
        public void run() {
            super.run();
            XLog.i("当前线程名称:" + this.getName());
        }
    }

    public class ThreadB implements Runnable {

        @Override
        public void run() {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        // The lambda fits LambdaTest because test(String, String) is its only abstract method; the
        // default test2 and the static t do not count.
        test((a, b) -> "");

    }

    public void test(LambdaTest test) {

    }

    public interface LambdaTest {
        String test(String a, String b);

        default String test2(String c, String d, String e) {
            return "aa";
        }

        static String t(String cc){
            return cc;
        }
    }


}
