/*
 * Empty class: no fields, constructors or methods are declared.
 */
package com.welvatro.hm_FrameWork.orm.extra;

public class TableColumn {
}
