/* Stand-in for the app-level mapper the data-binding compiler generates (no such compiler here): it finds a
 * layout's binding by the compiler's naming rule (root tag "layout/activity_launch_0" → ActivityLaunchBindingImpl). */
package androidx.databinding;

import android.content.res.Resources;
import android.view.View;

import com.blankj.utilcode.util.Utils;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    private static final String[] PACKAGES = {"com.game.mqmxjone", "com.tornebex.common"};

    DataBinderMapperImpl() {
        for (String pkg : PACKAGES) {
            addMapper(pkg + ".DataBinderMapperImpl");
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        ViewDataBinding binding = super.getDataBinder(bindingComponent, view, layoutId);
        if (binding != null) {
            return binding;
        }
        String name = view.getResources().getResourceEntryName(layoutId);
        StringBuilder camel = new StringBuilder();
        for (String part : name.split("_")) {
            camel.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        for (String pkg : PACKAGES) {
            try {
                Class<?> type = Class.forName(pkg + ".databinding." + camel + "BindingImpl");
                return (ViewDataBinding) type.getConstructor(DataBindingComponent.class, View.class)
                        .newInstance(bindingComponent, view);
            } catch (ClassNotFoundException e) {
                // not in this package
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        int id = super.getLayoutId(tag);
        if (id != 0 || tag == null || !tag.startsWith("layout/")) {
            return id;
        }
        Resources resources = Utils.getApp().getResources();
        String name = tag.substring("layout/".length(), tag.lastIndexOf('_'));
        return resources.getIdentifier(name, "layout", Utils.getApp().getPackageName());
    }
}
