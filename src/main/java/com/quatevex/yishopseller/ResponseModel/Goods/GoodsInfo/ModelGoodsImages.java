/*
 * Maps the response that carries goods images per spec value: a spec name, the values of that
 * spec, and a map from spec id to image paths. Each goods_images key matches the spec_id of a
 * spec_list entry, as in the sample where ids 24, 25 and 26 appear in both. A value may be an
 * empty list, as it is for 25. The shared response fields come from the common base.
 */
package com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfo;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

import java.util.List;
import java.util.Map;

/**
 * 商品图片数据Model
 */
@SuppressWarnings("all")
public class ModelGoodsImages extends ResponseCommonModel {


    /**
     * data : {"spec_name":"颜色","spec_list":[{"attr_id":"5","attr_value":"黄色","goods_id":"765","attr_vid":"209","attr_desc":"I'm Yellow","spec_id":"24","spec_sort":"0","is_checked":"0","cat_id":"100"},{"attr_id":"5","attr_value":"红色","goods_id":"765","attr_vid":"210","attr_desc":"I'm red","spec_id":"25","spec_sort":"0","is_checked":"0","cat_id":"100"},{"attr_id":"5","attr_value":"蓝色","goods_id":"765","attr_vid":"211","attr_desc":"I'm blue","spec_id":"26","spec_sort":"0","is_checked":"0","cat_id":"100"}],"goods_images":{"26":["//192.168.1.35/uploads/images/goods/2017/04/21/vFLftOLByaPNq64Z6ITT4pxvuc4oQouJulZKEx3g.jpeg"],"25":[],"24":["//192.168.1.35/uploads/images/goods/2017/04/19/mcJ4WTLvEJqBN5Tg9ZY0E3tycdBYXEgjNi5wcZA8.jpeg","//192.168.1.35/uploads/images/goods/2017/04/21/IROsFgb0nSn3V1ptlLQY3yf4dn8Lqr7lOWLnJwQI.jpeg"]}}
     */

    public DataBean data;

    /**
     * Payload for one spec: a name such as 颜色, its values, and the images keyed by value.
     */
    public static class DataBean {
        /**
         * spec_name : 颜色
         * spec_list : [{"attr_id":"5","attr_value":"黄色","goods_id":"765","attr_vid":"209","attr_desc":"I'm Yellow","spec_id":"24","spec_sort":"0","is_checked":"0","cat_id":"100"},{"attr_id":"5","attr_value":"红色","goods_id":"765","attr_vid":"210","attr_desc":"I'm red","spec_id":"25","spec_sort":"0","is_checked":"0","cat_id":"100"},{"attr_id":"5","attr_value":"蓝色","goods_id":"765","attr_vid":"211","attr_desc":"I'm blue","spec_id":"26","spec_sort":"0","is_checked":"0","cat_id":"100"}]
         * goods_images : {"26":["//192.168.1.35/uploads/images/goods/2017/04/21/vFLftOLByaPNq64Z6ITT4pxvuc4oQouJulZKEx3g.jpeg"],"25":[],"24":["//192.168.1.35/uploads/images/goods/2017/04/19/mcJ4WTLvEJqBN5Tg9ZY0E3tycdBYXEgjNi5wcZA8.jpeg","//192.168.1.35/uploads/images/goods/2017/04/21/IROsFgb0nSn3V1ptlLQY3yf4dn8Lqr7lOWLnJwQI.jpeg"]}
         */

        public String spec_name;
        /**
         * Keys are spec_id strings. goods_images.get(entry.spec_id) gives an entry's images: null
         * for an id with no key, and an empty list for an id sent as [].
         */
        public Map<String, List<String>> goods_images;
        /**
         * Order follows the JSON array, which is not sorted by spec_sort.
         */
        public List<SpecListBean> spec_list;

        public static class SpecListBean {
            /**
             * attr_id : 5
             * attr_value : 黄色
             * goods_id : 765
             * attr_vid : 209
             * attr_desc : I'm Yellow
             * spec_id : 24
             * spec_sort : 0
             * is_checked : 0
             * cat_id : 100
             */

            public String attr_id;
            public String attr_value;
            public String goods_id;
            public String attr_vid;
            public String attr_desc;
            /**
             * Key that links this entry to its image list in goods_images.
             */
            public String spec_id;
            public String spec_sort;
            /**
             * A string in the sample ("0"), so it has to be compared as text and cannot be read as
             * a boolean.
             */
            public String is_checked;
            public String cat_id;

        }
    }
}
