/*
 * Its package-private constructor registers the app's mapper once, so every binding lookup by
 * layout goes through that mapper.
 */
package androidx.databinding;

/**
 * What data-binding code generation adds per app: the mapper DataBindingUtil uses, merging the
 * app's own mapper (and, through its dependencies, the libraries').
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.zentador.dev.brokenscreen.DataBinderMapperImpl());
    }
}
