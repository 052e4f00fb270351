// Stand-in for BadgeView's Badge: the settings of a number badge bound to a target view. Sizes
// take a flag telling whether they are dp (true) or px.
package q.rorbin.badgeview;

public interface Badge {

    Badge setBadgeNumber(int badgeNum);

    Badge setBadgeGravity(int gravity);

    Badge setBadgeTextSize(float size, boolean isSpValue);

    Badge setBadgePadding(float padding, boolean isDpValue);

    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);
}
