/*
 * Adds nothing to TableColumn; only its type sets its instances apart.
 */
package com.welvatro.hm_FrameWork.orm.extra;

public class AutoIncrementTableColumn extends TableColumn{
}
