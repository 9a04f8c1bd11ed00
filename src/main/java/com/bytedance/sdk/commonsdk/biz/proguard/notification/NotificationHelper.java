/*
 * Probes the system notification template for its title text color, decides from that color
 * whether the notification background is dark, and posts an ongoing custom-layout notification
 * whose tap sends a broadcast. The probes build a throwaway notification, turn its content
 * RemoteViews into real views, and look for the standard title view; failing that, they pick a
 * TextView by largest size or by matching text. It also collapses the status bar through
 * reflection on the status bar service. Shared state is the singleton instance and the textColor
 * field written by the probe's visitor.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.notification;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;

import com.czh.xrzhh.R;
import com.game.mqmxjone.notification.CustomNotificationReceiver;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class NotificationHelper {
    /**
     * Created lazily by getInstance.
     */
    public static NotificationHelper instance;
    /**
     * Euclidean RGB distance below which two colors count as similar; the largest possible
     * distance is about 441.7.
     */
    public static final double COLOR_DISTANCE_THRESHOLD = 180;

    /**
     * Marker title set on the probe notification, so that resolveTitleColor can find that TextView
     * by its text.
     */
    public String titleText = "DUMMY_TITLE";
    /**
     * Written by the visitor in resolveTitleColor; keeps its previous value, 0 at first, when no
     * TextView matches.
     */
    public int textColor;

    public interface ViewVisitor {
        void visit(View view);
    }

    public static NotificationHelper getInstance() {
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper();
                }
            }
        }
        return instance;
    }

    public static boolean isColorSimilar(int color1, int color2) {
        int color1A = color1 | 0xFF000000; // in case the color is non-opaque
        int color2A = color2 | 0xFF000000; // in case the color is non-opaque

        int r1 = Color.red(color1A);
        int g1 = Color.green(color1A);
        int b1 = Color.blue(color1A);

        int r2 = Color.red(color2A);
        int g2 = Color.green(color2A);
        int b2 = Color.blue(color2A);

        int rDiff = r1 - r2;
        int gDiff = g1 - g2;
        int bDiff = b1 - b2;

        // Black against white gives sqrt(3·255²) ≈ 441.7, not similar; black against #404040 gives
        // about 110.9, similar.
        double distance = Math.sqrt((rDiff * rDiff) + (gDiff * gDiff) + (bDiff * bDiff));
        return distance < COLOR_DISTANCE_THRESHOLD;
    }

    /**
     * Returns true when the template's text color is far from black; white text, at distance
     * 441.7, gives true.
     */
    public final boolean isDarkBackground(Context context) {
        return !isColorSimilar(Color.BLACK, resolveTextColor(context));
    }

    /**
     * Calls collapse up to API 16 and collapsePanels after that, both through reflection; any
     * exception is printed and ignored.
     */
    public void collapseStatusBar(Context mContext) {

        try {
            Object statusBarService = mContext.getSystemService("statusbar");
            Method collapse;

            if (Build.VERSION.SDK_INT <= 16) {
                collapse = statusBarService.getClass().getMethod("collapse");
            } else {
                collapse = statusBarService.getClass().getMethod("collapsePanels");
            }
            collapse.invoke(statusBarService);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Inflates the probe's layout resource directly and returns the standard title's color, or
     * else the color of the TextView with the largest text size.
     */
    public final int getNotificationTextColor(Context context) {
        // Build a dummy notification and inflate it
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        RemoteViews views = contentViewOf(context, builder.build());
        ViewGroup group = (ViewGroup) LayoutInflater.from(context).inflate(views.getLayoutId(), null);

        TextView titleView = group.findViewById(android.R.id.title);
        if (titleView == null) {
            // Get the largest of all text views
            final List<TextView> texts = new ArrayList<>();
            traverseViews(group, new ViewVisitor() {
                @Override
                public void visit(View view) {
                    if (view instanceof TextView) {
                        texts.add((TextView) view);
                    }
                }
            });

            // Pick the text view with the largest text size
            float size = -(float) Integer.MAX_VALUE;
            int index = 0;
            int textsCount = texts.size();
            for (int i = 0; i < textsCount; i++) {
                TextView tv = texts.get(i);
                float textSize = tv.getTextSize();
                // The strict comparison keeps the earliest view when sizes tie.
                if (textSize > size) {
                    size = textSize;
                    index = i;
                }
            }
            return texts.get(index).getCurrentTextColor();
        } else {
            return titleView.getCurrentTextColor();
        }
    }

    /**
     * AppCompatActivity contexts take the inflate path; all other contexts use the apply path with
     * title matching.
     */
    public final int resolveTextColor(Context context) {
        if (context instanceof AppCompatActivity) {
            return getNotificationTextColor(context);
        }
        return resolveTitleColor(context);
    }

    /**
     * Applies the probe's RemoteViews into a throwaway FrameLayout and reads the standard title's
     * color; failing that, the TextView whose text equals titleText supplies it through textColor.
     */
    public final int resolveTitleColor(Context context) {
        // Build a dummy notification and inflate it
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setContentTitle(titleText);

        RemoteViews contentView = contentViewOf(context, builder.build());
        FrameLayout container = new FrameLayout(context);

        ViewGroup content = (ViewGroup) contentView.apply(context, container);
        TextView titleView = content.findViewById(android.R.id.title);
        if (titleView == null) {
            traverseViews(content, new ViewVisitor() {
                @Override
                public void visit(View view) {
                    if (view instanceof TextView) {
                        TextView tv = (TextView) view;
                        // If several TextViews match, the last one visited in depth-first order
                        // sets the value.
                        if (titleText.equals(tv.getText().toString())) {
                            textColor = tv.getCurrentTextColor();
                        }
                    }
                }
            });
            // Returns textColor even when nothing matched, so the value from an earlier call, or
            // 0, can come back.
            return textColor;
        } else {
            return titleView.getCurrentTextColor();
        }
    }

    /**
     * Traverse a {@link View} hierarchy.
     *
     * @param v           The {@link View} to start at.
     * @param visitor A visitor which will be called for each {@link View} visited.
     */
    public final void traverseViews(View v, ViewVisitor visitor) {
        if (v == null || visitor == null) {
            return;
        }
        // Pre-order and depth first: a parent is visited before its children.
        visitor.visit(v);
        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            int count = vg.getChildCount();
            for (int i = 0; i < count; i++) {
                traverseViews(vg.getChildAt(i), visitor);
            }
        }
    }

    /**
     * When the built notification has no contentView on API 24 or newer, a platform builder is
     * recovered from it to create the standard content view; otherwise the field is returned as
     * is, possibly null.
     */
    private static RemoteViews contentViewOf(Context context, Notification notification) {
        if (notification.contentView == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Notification.Builder.recoverBuilder(context, notification).createContentView();
        }
        return notification.contentView;
    }

    @SuppressLint("RemoteViewLayout")
    public void showOngoingNotification(Context context) {
        // Channels exist from API 26 on; creating the same ID again on each call does not add a
        // duplicate.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("channel_id", "channel_name", NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "channel_id");
        builder.setSmallIcon(R.mipmap.ic_launcher);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_local_notification);
        builder.setContent(remoteViews);

        // Explicit broadcast to the notification receiver
        Intent intent = new Intent("schedulePage", null, context.getApplicationContext(), CustomNotificationReceiver.class);

        // FLAG_IMMUTABLE stops other apps from filling in the intent; the same request code and
        // intent give back the same PendingIntent on each call.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 10, intent, PendingIntent.FLAG_IMMUTABLE);

        builder.setContentIntent(pendingIntent);
        // A tap on the whole notification and a tap on the layout's content area fire the same
        // broadcast.
        remoteViews.setOnClickPendingIntent(R.id.layout_local_notification_content, pendingIntent);

        // Ongoing means the user cannot swipe it away; it stays until ID 100 is cancelled.
        builder.setOngoing(true);
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Fixed ID 100, so repeated calls replace the same notification rather than adding new
        // ones.
        notificationManager.notify(100, builder.build());
    }
}
