/*
 * Follows the same binding steps as IconBinder but inflates the secondary image button menu
 * layout; the fab shows the iconRes resource, or the icon Drawable when iconRes is 0.
 */
package app.model;

import android.view.ViewGroup;

import app.binding.FabBindingBase;
import com.zentador.dev.brokenscreen.R;

public class SecondaryIconBinder extends BindingViewHolder
{
	public SecondaryIconBinder(ViewGroup parent)
	{
		super(parent, R.layout.fragment_secondary_image_button_menu);
	}

	@Override
	public void bind(Object item)
	{
		final MenuItemImpl menuItem = (MenuItemImpl) item;
		binding.setVariable(1, menuItem);
		binding.executePendingBindings();
		((FabBindingBase) binding).fab.setImageDrawable(menuItem.iconRes == 0 ? menuItem.icon : view.getContext().getResources().getDrawable(menuItem.iconRes));
	}
}
