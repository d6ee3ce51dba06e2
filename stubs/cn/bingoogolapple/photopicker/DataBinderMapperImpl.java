// Stand-in for the data binding mapper of BGA's photopicker library (cn.bingoogolapple, not served here):
// the stand-in library has no binding layouts, so its mapper finds none.
package cn.bingoogolapple.photopicker;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
