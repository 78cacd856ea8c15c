/*
 * Mirrors a nested key/array dictionary as getter/setter beans. CityBean wraps one ProvinceEntity,
 * whose key list holds names and whose array holds CityEntity items. Each CityEntity wraps a
 * CityDetailEntity with its own key list and an array of DictEntity. Each DictEntity holds a list
 * of text values. Keys and arrays are kept as separate lists and nothing here pairs them. A lookup
 * that matches a key to an array element by index therefore depends on both lists having the same
 * length and order.
 */
package com.sh.iwantstudy.bean;

import java.util.List;

/**
 * 注册搜索，获取省份城市
 */

public class CityBean {


    /**
     * dict : {"key":["Beijing","Tianjin","Hebei",...],"array":[{"dict":{}},{dict:{"key":null,"array":[{"dict":{}},{"dict":{}},{"dict":{}},{"dict:":{"key":["Chaoyang"],"array":[{"string":["朝阳区"]}]} },{"dict":{}},{"dict":{}},{"dict":{}},{"dict":{}},{"dict":{}},{"dict":{}},{"dict":{}},{"dict":{}},{"dict":{}},{"dict":{}},{"dict":{}},{"dict":{}},{"dict":{}}]} }]}
     */

    private ProvinceEntity dict;

    public void setDict(ProvinceEntity dict) {
        this.dict = dict;
    }

    public ProvinceEntity getDict() {
        return dict;
    }

    /**
     * Top level of the tree: key and array are independent lists, and either is null when the
     * source omits it.
     */
    public static class ProvinceEntity {
        /**
         * key : ["Beijing","Tianjin","Hebei",...]
         * array : [{"dict":{}},{dict:{"key":null,"array":[{"dict":{}},{"dict":{}},{"dict":{}},{"dict:":{"key":["Chaoyang"],"array":[{"string":["朝阳区"]}]} },{"dict":{}},{"dict":{}},{"dict":{}},{"dict":{}},{"dict":{}},{"dict":{}},{"dict":{}},{"dict":{}},{"dict":{}},{"dict":{}},{"dict":{}},{"dict":{}},{"dict":{}}]} }]
         */

        private List<String> key;
        private List<CityEntity> array;

        public void setKey(List<String> key) {
            this.key = key;
        }

        public void setArray(List<CityEntity> array) {
            this.array = array;
        }

        public List<String> getKey() {
            return key;
        }

        public List<CityEntity> getArray() {
            return array;
        }

        /**
         * Wraps exactly one CityDetailEntity under dict; an empty object, as most sample entries
         * are, leaves its key and array unset, so both getters return null.
         */
        public static class CityEntity {
            /**
             * dict : {}
             * dict : {"key":null,"array":[{"dict":{}},{"dict":{}},{"dict":{}},{"dict:":{"key":["Chaoyang"],"array":[{"string":["朝阳区"]}]} },{"dict":{}},{"dict":{}},{"dict":{}},{"dict":{}},{"dict":{}},{"dict":{}},{"dict":{}},{"dict":{}},{"dict":{}},{"dict":{}},{"dict":{}},{"dict":{}},{"dict":{}}]}
             */

            private CityDetailEntity dict;

            public void setDict(CityDetailEntity dict) {
                this.dict = dict;
            }

            public CityDetailEntity getDict() {
                return dict;
            }

            /**
             * Second level: key may be null even when array is filled, as in the sample, so
             * callers must not use key to size or index array.
             */
            public static class CityDetailEntity {
                /**
                 * key : null
                 * array : [{"dict":{}},{"dict":{}},{"dict":{}},{"dict:":{"key":["Chaoyang"],"array":[{"string":["朝阳区"]}]} },{"dict":{}},{"dict":{}},{"dict":{}},{"dict":{}},{"dict":{}},{"dict":{}},{"dict":{}},{"dict":{}},{"dict":{}},{"dict":{}},{"dict":{}},{"dict":{}},{"dict":{}}]
                 */

                private List<String> key;
                private List<DictEntity> array;

                public void setKey(List<String> key) {
                    this.key = key;
                }

                public void setArray(List<DictEntity> array) {
                    this.array = array;
                }

                public List<String> getKey() {
                    return key;
                }

                public List<DictEntity> getArray() {
                    return array;
                }

                /**
                 * Leaf of the tree; its list holds text values, a single one per item in the
                 * sample.
                 */
                public static class DictEntity {
                    /**
                     * string : ["朝阳区"]
                     */
                    private List<String> string;

                    public void setString(List<String> string) {
                        this.string = string;
                    }

                    public List<String> getString() {
                        return string;
                    }
                }
            }
        }
    }
}
