/*
 * Holds an optional title and an optional content text.
 */
package com.cylemex.worker.logic.model.bean

data class LabelBean(val title:String?,val content:String?){
     /**
      * A null title yields "null:", because concatenation prints null.
      */
     fun cuttentTitle(): String {
         return  title+":"
    }
}
