/*
 * Plain MenuItem that stores only its id, group, order, title, enabled and visible flags, and an
 * icon given either as a Drawable or as a resource id. Binders such as IconBinder read iconRes and
 * icon directly: a nonzero iconRes wins, otherwise the Drawable is shown. Every other MenuItem
 * feature is inert. Its other setters store nothing, and all but setShowAsAction return this. Its
 * other getters return null, false or 0.
 */
package app.model;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import java.io.Serializable;

public class MenuItemImpl implements MenuItem, Serializable
{
	public int itemId;
	public int groupId;
	public int order;
	public CharSequence title;
	/**
	 * Neither flag is set by the constructor, so both start false and a new item reports itself
	 * disabled and hidden until they are set.
	 */
	public boolean enabled;
	public boolean visible;
	/**
	 * A value of 0 means no resource icon, and the binders then fall back to the icon Drawable.
	 */
	public int iconRes;

	/**
	 * A drawable is not serializable, so it is left out when the item is serialized.
	 */
	public transient Drawable icon;

	/**
	 * The parameter order differs from the field order: the group comes before the item id, as in
	 * Menu.add.
	 */
	public MenuItemImpl(int groupId, int itemId, int order, CharSequence title)
	{
		this.itemId = itemId;
		this.groupId = groupId;
		this.order = order;
		this.title = title;
	}

	@Override
	public int getGroupId()
	{
		return groupId;
	}

	/**
	 * Returns only the Drawable field, so an icon set by resource id is not resolved here; after
	 * deserialization this returns null.
	 */
	@Override
	public Drawable getIcon()
	{
		return icon;
	}

	@Override
	public int getItemId()
	{
		return itemId;
	}

	@Override
	public int getOrder()
	{
		return order;
	}

	@Override
	public CharSequence getTitle()
	{
		return title;
	}

	@Override
	public boolean isEnabled()
	{
		return enabled;
	}

	@Override
	public boolean isVisible()
	{
		return visible;
	}

	@Override
	public MenuItem setEnabled(boolean enabled)
	{
		this.enabled = enabled;
		return this;
	}

	@Override
	public MenuItem setIcon(Drawable icon)
	{
		this.icon = icon;
		return this;
	}

	@Override
	public MenuItem setTitle(CharSequence title)
	{
		this.title = title;
		return this;
	}

	@Override
	public MenuItem setVisible(boolean visible)
	{
		this.visible = visible;
		return this;
	}

	@Override
	public MenuItem setIcon(@DrawableRes int drawableRes)
	{
		this.iconRes = drawableRes;
		return this;
	}

	@Override
	public boolean collapseActionView()
	{
		return false;
	}

	@Override
	public boolean expandActionView()
	{
		return false;
	}

	@Override
	public ActionProvider getActionProvider()
	{
		return null;
	}

	@Override
	public View getActionView()
	{
		return null;
	}

	@Override
	public char getAlphabeticShortcut()
	{
		return 0;
	}

	@Override
	public Intent getIntent()
	{
		return null;
	}

	@Override
	public ContextMenu.ContextMenuInfo getMenuInfo()
	{
		return null;
	}

	@Override
	public char getNumericShortcut()
	{
		return 0;
	}

	@Override
	public SubMenu getSubMenu()
	{
		return null;
	}

	@Override
	public CharSequence getTitleCondensed()
	{
		return null;
	}

	@Override
	public boolean hasSubMenu()
	{
		return false;
	}

	@Override
	public boolean isActionViewExpanded()
	{
		return false;
	}

	@Override
	public boolean isCheckable()
	{
		return false;
	}

	/**
	 * Checking is not supported: setChecked and setCheckable ignore their arguments, so this stays
	 * false.
	 */
	@Override
	public boolean isChecked()
	{
		return false;
	}

	@Override
	public MenuItem setActionProvider(ActionProvider provider)
	{
		return this;
	}

	@Override
	public MenuItem setActionView(@LayoutRes int layoutRes)
	{
		return this;
	}

	@Override
	public MenuItem setActionView(View view)
	{
		return this;
	}

	@Override
	public MenuItem setAlphabeticShortcut(char alphaChar)
	{
		return this;
	}

	@Override
	public MenuItem setCheckable(boolean checkable)
	{
		return this;
	}

	@Override
	public MenuItem setChecked(boolean checked)
	{
		return this;
	}

	@Override
	public MenuItem setIntent(Intent intent)
	{
		return this;
	}

	@Override
	public MenuItem setNumericShortcut(char numericChar)
	{
		return this;
	}

	@Override
	public MenuItem setOnActionExpandListener(OnActionExpandListener listener)
	{
		return this;
	}

	@Override
	public MenuItem setOnMenuItemClickListener(OnMenuItemClickListener menuItemClickListener)
	{
		return this;
	}

	@Override
	public MenuItem setShortcut(char numericChar, char alphaChar)
	{
		return this;
	}

	@Override
	public void setShowAsAction(int actionEnum)
	{
	}

	@Override
	public MenuItem setShowAsActionFlags(int actionEnum)
	{
		return this;
	}

	/**
	 * Unlike setTitle(CharSequence), this ignores the string resource id and leaves the title
	 * unchanged.
	 */
	@Override
	public MenuItem setTitle(@StringRes int title)
	{
		return this;
	}

	@Override
	public MenuItem setTitleCondensed(CharSequence title)
	{
		return this;
	}
}
