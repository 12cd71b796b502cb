package app.belviren

import app.binding.AddSellItemBinding
import au.com.dortelio.ui.view.CustomEditText
import databinding.BottleReceiptBinding

// The field each screen's option popup (MenuItemClickListener) fills: the bottle's milk type and
// the sale item's price.
internal val BottleReceiptBinding.input: CustomEditText get() = edtMilkType

internal val AddSellItemBinding.input: CustomEditText get() = addMarketItemTvPrice
