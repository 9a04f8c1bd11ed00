/*
 * Replaces the main Looper's message-logging printer with one shared wrapper that forwards every
 * logged line to a list of printers. The printer that was there before stays at the head of that
 * list. install must run first, because it creates the wrapper that addPrinter fills. Queued
 * printers join the list only when the next message-start line (beginning with '>') arrives, and
 * printers listed in pendingAdd leave it on a message-end line ('<'). The wrapper also warns when
 * the list grows past maxPrinters, and reports its own forwarding time to costCallback when one is
 * set.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.anrmonitor;

import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.Printer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Looper Printer测量工具
 */
public final class LooperHooker {
    /**
     * Used only for the warning in println. With the default 5, a sixth printer makes every
     * forwarded line log an error, but no printer is dropped.
     */
    public static int maxPrinters = 5;

    /**
     * println的统计计算回调
     */
    public static CostCallback costCallback;
    /**
     * 反射读取到的原始Printer
     */
    public static Printer originalPrinter;
    /** wrapper是一个代理Printer，把消息转发给已注册的Printer */
    public static PrinterWrapper wrapper;
    /** 是否已安装 **/
    public static boolean installed = false;

    /**
     * 安装，只能安装一次
     */
    public static void install() {
        if (installed) {
            return;
        }
        installed = true;
        wrapper = new PrinterWrapper();
        //读取原始Printer（可能为空）
        originalPrinter = readOriginalPrinter();
        //保留原始Printer，使其继续收到消息
        if (originalPrinter != null) {
            wrapper.printers.add(originalPrinter);
        }
        // Set only after the original was read, so the reflective read sees the previous printer
        // and not the wrapper.
        Looper.getMainLooper().setMessageLogging(wrapper);
    }

    /**
     * 添加一个Printer，在下一条消息开始时生效。
     */
    public static void addPrinter(Printer printer) {
        // Requires install to have run, since wrapper is used here. A printer already queued is
        // ignored. Queued entries in pendingRemove are what println merges into printers, so a new
        // printer starts at a message boundary and never in the middle of one.
        if (printer != null && !wrapper.pendingRemove.contains(printer)) {
            wrapper.pendingRemove.add(printer);
            wrapper.needsAdd = true;
        }
    }
    public interface CostCallback {
        void onCost(long millis);
    }

    /**
     * 获取计算println本身耗时的统计回调
     */
    public static CostCallback getCostCallback() {
        return costCallback;
    }

    public static int getMaxPrinters() {
        return maxPrinters;
    }

    /**
     * 反射读取主线程Looper的mLogging。
     * @return 反射读取到的原始Printer，失败时为null
     */
    public static Printer readOriginalPrinter() {
        try {
            // Any exception here, such as the field being absent or not accessible, makes the
            // method return null rather than stopping install.
            Field field = Class.forName("android.os.Looper").getDeclaredField("mLogging");
            field.setAccessible(true);
            return (Printer) field.get(Looper.getMainLooper());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 代理Printer：在消息开始/结束时应用待增删的Printer，并依次转发。
     */
    public static class PrinterWrapper implements Printer {
        /**
         * Lines reach printers in list order. The original printer, when found, is first because
         * install adds it before any addPrinter call can run.
         */
        public List<Printer> printers = new ArrayList<>();
        public List<Printer> pendingAdd = new ArrayList<>();
        public List<Printer> pendingRemove = new ArrayList<>();
        public boolean needsRemoval = false;
        public boolean needsAdd = false;
        @Override
        public void println(String x) {
            // Skipping null or empty lines guarantees charAt(0) below has a character to read.
            if (TextUtils.isEmpty(x)) return;

            // start stays 0 when no callback is set at this point, and the check at the end needs
            // start > 0, so no cost is reported for that line.
            long start = 0;
            if (getCostCallback()!=null)
                start=System.currentTimeMillis();

            // Merging happens before forwarding, so a newly added printer also receives the very
            // '>' line that activated it and later gets the matching '<'.
            if (x.charAt(0) == '>' && needsAdd) {
                for (Printer printer : pendingRemove) {
                    if (!printers.contains(printer)) {
                        printers.add(printer);
                    }
                }
                pendingRemove.clear();
                needsAdd = false;
            }

            if (printers.size() > getMaxPrinters()) {
                Log.e("LooperPrinterUtils", "wrapper contains too many printer,please check if the useless printer have been removed");
            }

            for (Printer printer : printers) {
                if (printer!=null)
                printer.println(x);
            }
            // Removal happens after forwarding, so a removed printer still receives the '<' that
            // closes the message it saw start. Removing from pendingRemove as well keeps a queued
            // printer from being merged back in later.
            if (x.charAt(0) == '<' && needsRemoval) {
                for (Printer printer : pendingAdd) {
                    printers.remove(printer);
                    pendingRemove.remove(printer);
                }
                pendingAdd.clear();
                needsRemoval = false;
            }
            // Measured with currentTimeMillis, so forwarding that takes under a millisecond
            // reports 0.
            if (getCostCallback()!=null&&start>0){
                getCostCallback().onCost(System.currentTimeMillis()-start);
            }
        }
    }
}
