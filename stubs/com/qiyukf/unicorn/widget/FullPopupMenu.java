// Stand-in for Qiyu's FullPopupMenu: the customer-service popup menu (not shown here).
package com.qiyukf.unicorn.widget;

public class FullPopupMenu {
}
