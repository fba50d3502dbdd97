/*
 * Builds one scan to pay page per PaymentInstrument in data. bind branches on whether the card is
 * the placeholder, a gift card or another card, and each branch sets the visibility of every view
 * it uses, since holders are recycled between page kinds. getQrCode renders the card's token with
 * ZXing and degrades it when the card's qrBlur flag is set. User actions leave only through the
 * three callbacks given to the constructor.
 */
package com.ce.android.base.app.adapters

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ce.android.base.app.R
import com.ce.android.base.app.databinding.QrCodeItemViewpagerLayoutBinding
import com.ce.android.base.app.fragment.ScanAndPayFragment
import com.ce.android.base.app.util.CommonUtils
import com.ce.android.base.app.util.TextViewUtils
import com.ce.sdk.domain.scantopay.PaymentInstrument
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException

/**
 * Pages of the scan to pay card pager, one per payment instrument. Each real card shows the QR
 * code of its scan to pay token (blurred while qrBlur is set, until fresh tokens arrive); gift
 * cards also show their balance and number with "add funds" and "manage" actions, other cards
 * their last four digits and holder. The placeholder gift card (nickname
 * ScanAndPayFragment.dummyGiftCardName) shows an "add gift card" page instead, and a tap on it
 * selects it.
 */
class QRCardAdapter(
    val data: List<PaymentInstrument>,
    private val onAddFunds: (PaymentInstrument) -> Unit,
    private val onManageCard: (PaymentInstrument) -> Unit,
    private val onSelectCard: (PaymentInstrument) -> Unit
) : RecyclerView.Adapter<QRCardAdapter.ViewHolder>() {

    /**
     * Whether the card's QR code is shown blurred (the token is about to be replaced).
     */
    var PaymentInstrument.qrBlur: Boolean
        get() = isQrBlur
        set(value) {
            // A member extension, so the qrBlur name exists only inside this adapter; its getter
            // and setter read and write the instrument's own isQrBlur.
            isQrBlur = value
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because the RecyclerView adds the page itself.
        val binding = QrCodeItemViewpagerLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int = data.size

    inner class ViewHolder(private val binding: QrCodeItemViewpagerLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Text styles and the underlines on the two link texts do not depend on the card, so they
         * are set once per holder.
         */
        init {
            val context = binding.root.context
            CommonUtils.setTextViewStyle(context, binding.titleTextView, TextViewUtils.TextViewTypes.CREDIT_CARD_TITLE)
            CommonUtils.setTextViewStyle(context, binding.cardBalanceLabelTextView, TextViewUtils.TextViewTypes.LABELS)
            CommonUtils.setTextViewStyle(context, binding.cardBalanceTextView, TextViewUtils.TextViewTypes.PRICE)
            CommonUtils.setTextViewStyle(context, binding.giftCardNumberTextView, TextViewUtils.TextViewTypes.LABELS)
            CommonUtils.setTextViewStyle(context, binding.creditCardDetailTextView, TextViewUtils.TextViewTypes.LABELS)
            CommonUtils.setTextViewStyle(context, binding.creditCardHolderNameTextView, TextViewUtils.TextViewTypes.LABELS)
            CommonUtils.setTextViewStyle(context, binding.addFundsTextView, TextViewUtils.TextViewTypes.LINKS)
            CommonUtils.setTextViewStyle(context, binding.giftCardAddFundTextView, TextViewUtils.TextViewTypes.LINKS)
            CommonUtils.setTextViewStyle(context, binding.manageCardTextView, TextViewUtils.TextViewTypes.LINKS)
            binding.giftCardAddFundTextView.paintFlags = binding.giftCardAddFundTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            binding.manageCardTextView.paintFlags = binding.manageCardTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }

        fun bind(card: PaymentInstrument) {
            val context = binding.root.context
            // The placeholder is recognised only by a nickname equal to
            // ScanAndPayFragment.dummyGiftCardName, and a gift card only by cardType equal to
            // "Gift Card" exactly, case included.
            val isDummyCard = card.nickname == ScanAndPayFragment.dummyGiftCardName
            val isGiftCard = card.cardType == "Gift Card"

            // The card image loads for every page kind, the placeholder included.
            Glide.with(context).load(card.image).into(binding.cardTypeImageView)

            if (isDummyCard) {
                binding.titleTextView.text = context.getString(R.string.default_card_nickname_text)
                binding.addFundsTextView.text = context.getString(R.string.add_funds_title_text)
                // Hides every QR and detail view, then makes the whole page a tap target that
                // reports the placeholder through onSelectCard.
                show(true, binding.addGiftCardImageView, binding.addFundsTextView)
                show(false, binding.qrImageView, binding.giftCardDetailLayout, binding.cardBalanceLabelTextView,
                    binding.cardBalanceTextView, binding.giftCardNumberTextView, binding.optionLayout,
                    binding.giftCardAddFundTextView, binding.manageCardTextView, binding.creditCardDetailLayout,
                    binding.creditCardDetailTextView, binding.creditCardHolderNameTextView)
                binding.root.setOnClickListener { onSelectCard(card) }
                // Returning here skips the QR step, so the placeholder's token is never read.
                return
            }

            // Clears any page tap listener left from when this recycled holder showed the
            // placeholder, so tapping a real card's page does nothing.
            binding.root.setOnClickListener(null)
            binding.titleTextView.text = card.nickname
            show(false, binding.addGiftCardImageView, binding.addFundsTextView)
            show(true, binding.qrImageView)
            // When encoding fails, getQrCode returns null and the QR view is left empty.
            binding.qrImageView.setImageBitmap(getQrCode(card.extendedAttributes.sCANTOPAYTOKEN, card.qrBlur))

            if (isGiftCard) {
                binding.cardBalanceLabelTextView.text = context.getString(R.string.scan_to_pay_card_balance_label)
                // A missing balance shows as zero. The "#0.00" pattern gives two decimals, so a
                // balance string of "12.5" shows as $12.50.
                val balance = card.extendedAttributes.gIFTCARDBALANCE?.toDouble() ?: 0.0
                binding.cardBalanceTextView.text = "$" + CommonUtils.getLocale("#0.00").format(balance)
                // Falls back to lastFour when the card has no gift card identifier.
                binding.giftCardNumberTextView.text = card.extendedAttributes.gIFTCARDIDENTIFIER ?: card.lastFour
                binding.giftCardAddFundTextView.text = context.getString(R.string.add_funds_title_text)
                binding.manageCardTextView.text = context.getString(R.string.scan_to_pay_manage_card)
                // Listeners are set on each bind so they capture the current card, not one from an
                // earlier bind of this holder.
                binding.giftCardAddFundTextView.setOnClickListener { onAddFunds(card) }
                binding.manageCardTextView.setOnClickListener { onManageCard(card) }
                show(true, binding.giftCardDetailLayout, binding.cardBalanceLabelTextView, binding.cardBalanceTextView,
                    binding.giftCardNumberTextView, binding.optionLayout, binding.giftCardAddFundTextView,
                    binding.manageCardTextView)
                show(false, binding.creditCardDetailLayout, binding.creditCardDetailTextView, binding.creditCardHolderNameTextView)
            } else {
                binding.creditCardDetailTextView.text = "Ending in " + card.lastFour
                binding.creditCardHolderNameTextView.text = card.cardHolderName
                show(true, binding.creditCardDetailLayout, binding.creditCardDetailTextView)
                // The holder line is hidden when the name is null, empty or whitespace.
                show(!card.cardHolderName.isNullOrBlank(), binding.creditCardHolderNameTextView)
                show(false, binding.giftCardDetailLayout, binding.cardBalanceLabelTextView, binding.cardBalanceTextView,
                    binding.giftCardNumberTextView, binding.optionLayout, binding.giftCardAddFundTextView,
                    binding.manageCardTextView)
            }
        }

        /**
         * Hidden views use GONE so they take no space on the page.
         */
        private fun show(visible: Boolean, vararg views: View) {
            views.forEach { it.visibility = if (visible) View.VISIBLE else View.GONE }
        }
    }

    /**
     * QR code of the token; when blurred it is drawn from a tiny copy so it can't be scanned.
     */
    private fun getQrCode(token: String, blur: Boolean): Bitmap? {
        // With size 600, the blurred copy is 600 / 24 = 25 pixels square. Enlarging it back to 600
        // with filtering smears the modules so the code can't be read, while the page keeps the
        // same image size.
        val size = 600
        val bitmap = try {
            val bitMatrix = MultiFormatWriter().encode(token, BarcodeFormat.QR_CODE, size, size)
            val pixels = IntArray(bitMatrix.width * bitMatrix.height)
            for (y in 0 until bitMatrix.height) {
                for (x in 0 until bitMatrix.width) {
                    // Set matrix bits become black pixels and clear bits white, written row by row
                    // into a flat array indexed y * width + x.
                    pixels[y * bitMatrix.width + x] = if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE
                }
            }
            // RGB_565 is enough because the image has only black and white and no transparency.
            Bitmap.createBitmap(pixels, bitMatrix.width, bitMatrix.height, Bitmap.Config.RGB_565)
        } catch (e: WriterException) {
            // ZXing throws WriterException when it can't encode the token; the caller then gets
            // null instead of a bitmap.
            return null
        }
        if (!blur) {
            return bitmap
        }
        val small = Bitmap.createScaledBitmap(bitmap, size / 24, size / 24, true)
        return Bitmap.createScaledBitmap(small, size, size, true)
    }
}
