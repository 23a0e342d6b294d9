// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): the type of a view drawn under the tabs
// (the stand-in navigator draws none).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
}
