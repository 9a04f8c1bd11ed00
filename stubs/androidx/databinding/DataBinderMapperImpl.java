/*
 * Stand-in for the app-level mapper that the data-binding compiler generates (there is no such
 * compiler here): as generated, it hands every layout to the app's own mapper, which brings in the
 * mappers it depends on.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.game.mqmxjone.DataBinderMapperImpl());
    }
}
