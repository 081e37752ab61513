package com.melvirex.aliyun.talvatia.mobilepush.utils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

public class CheckUtils {



  public static boolean isAllowRun(Context context) {
    try {
      boolean isRoot = checkRootPathSU() || checkRootWhichSU();
      boolean isAdot = isAdopt(context);
      Log.d("CheckUtils", "isRoot:" + isRoot + ",isAdot:" + isAdot);
      if (isAdot || isRoot) {
        return false;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return true;
  }


  public static boolean checkRootPathSU() {
    String[] paths = {"/system/bin/", "/system/xbin/", "/system/sbin/", "/sbin/", "/vendor/bin/"};
    try {
      for (String path : paths) {
        if (new File(path + "su").exists()) {
          return true;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  public static boolean checkRootWhichSU() {
    // "which" prints the path only when su is found
    ArrayList<String> result = executeCommand(new String[]{"/system/xbin/which", "su"});
    return result != null && !result.isEmpty();
  }

  public static ArrayList<String> executeCommand(String[] shellCmd) {
    String line = null;
    ArrayList<String> fullResponse = new ArrayList<String>();
    Process localProcess = null;
    try {
      localProcess = Runtime.getRuntime().exec(shellCmd);
    } catch (Exception e) {
      return null;
    }
    BufferedWriter out = new BufferedWriter(new OutputStreamWriter(localProcess.getOutputStream()));
    BufferedReader in = new BufferedReader(new InputStreamReader(localProcess.getInputStream()));
    try {
      while ((line = in.readLine()) != null) {
        fullResponse.add(line);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return fullResponse;
  }


  public static boolean isAdopt(Context context) {

    try {
      Intent batteryInfoIntent = context.registerReceiver(null,
              new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

      int voltage = batteryInfoIntent.getIntExtra("voltage", 99999);
      int temperature = batteryInfoIntent.getIntExtra("temperature", 99999);

      if (voltage == 0 && temperature == 0) {
        return true;
      }

      return voltage == 10000 && temperature == 0;
    } catch (Exception e) {
      e.printStackTrace();
    }

    return false;
  }
}
