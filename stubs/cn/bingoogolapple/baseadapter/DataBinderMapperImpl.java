// Stand-in for the data binding mapper of BGA's baseadapter library (cn.bingoogolapple, not served here):
// the stand-in library has no binding layouts, so its mapper finds none.
package cn.bingoogolapple.baseadapter;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
