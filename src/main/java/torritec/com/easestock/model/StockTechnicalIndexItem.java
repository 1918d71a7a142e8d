/*
 * Holds one set of technical indicator values for a stock as a flat record of two strings and 74
 * float fields, which callers read and write directly. The class is Parcelable so an item can pass
 * between Android components. writeToParcel flattens every field into a Parcel, and the Parcel
 * constructor, reached through CREATOR, reads them back. A Parcel stores no field names, so both
 * methods must list the fields in the same order and with the same types. That order is the
 * declaration order, not any grouping by indicator.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 技术指标
 */

public class StockTechnicalIndexItem implements Parcelable {
    /**
     * Starts as an empty string, so a newly constructed item never holds null here. After
     * unparceling it holds whatever writeString stored, which is null if null was written.
     */
    public String date = "";
    /**
     * Each indicator value is a 4-byte float that starts at 0. An item whose fields were never
     * filled therefore looks the same as one whose indicators really are zero.
     */
    public float RSI_CLOSE_DIFF_ABS_12 = 0;
    public float RSI_CLOSE_DIFF_MORE_ZERO_6 = 0;
    public float RSI_CLOSE_DIFF_MORE_ZERO_24 = 0;
    public float DPO_MA = 0;
    public float SAR_SAR = 0;
    public float PSY_PSY = 0;
    public float DMI_ADX = 0;
    public float TRIX_BX = 0;
    public float ROC_ROCMA = 0;
    public float DMA_DDD = 0;
    public float MACD_MACD = 0;
    public float BIAS_BIAS12 = 0;
    public float BOLL_LOWER = 0;
    public float ASI_SI = 0;
    public float WVAD_WVAD6 = 0;
    public float ARBR_BR = 0;
    public float DMI_ADXR = 0;
    public float ASI_ASI = 0;
    public float RSI_RSI12 = 0;
    public float MACD_EMA1 = 0;
    public float MACD_EMA2 = 0;
    public float TRIX_TRMA = 0;
    public float WR_WR14 = 0;
    public float TRIX_AX = 0;
    public float BIAS_BIAS6 = 0;
    public float EMV_MAEMV = 0;
    public float CCI_TP = 0;
    public float SAR_UPFLAG = 0;
    public float TRIX_TRIX = 0;
    public float VR = 0;
    public float DPO_MADPO = 0;
    public float EXPMA_MA3 = 0;
    public float EXPMA_MA2 = 0;
    public float RSI_CLOSE_DIFF_ABS_6 = 0;
    public float EXPMA_MA4 = 0;
    public float ARBR_AR = 0;
    public float EMV_EMV = 0;
    public float CR_MA1 = 0;
    public float RSI_RSI24 = 0;
    public float MTM_MAMTM = 0;
    public float CR_MA2 = 0;
    public float BBI_A = 0;
    public float CR_MA3 = 0;
    public float MTM_MTM = 0;
    public float DMI_DI1 = 0;
    public float MFI = 0;
    public float BOLL_MID = 0;
    public float DMI_DI2 = 0;
    public float CCI_CCI = 0;
    public float KDJ_D = 0;
    public float WVAD_WVAD = 0;
    public float KDJ_J = 0;
    public float SAR_AF = 0;
    public float KDJ_K = 0;
    public float EXPMA_MA1 = 0;
    public float RSI_CLOSE_DIFF_ABS_24 = 0;
    public float BOLL_UPPER = 0;
    public float OBV = 0;
    public float DMA_AMA = 0;
    public float RSI_CLOSE_DIFF_MORE_ZERO_12 = 0;
    public float ROC_ROC = 0;
    public float CR_CR = 0;
    public float WR_WR2 = 0;
    public float TRIX_TR = 0;
    public float WR_WR1 = 0;
    public float DPO_DPO = 0;
    /**
     * The second string field sits among the floats. Its read and its write both come at this
     * point in the sequence, between DPO_DPO and MACD_DEA; moving one without the other misaligns
     * every value after it.
     */
    public String stockId = "";
    public float MACD_DEA = 0;
    public float MACD_DIF = 0;
    public float ASI_ASIT = 0;
    public float EMV_EM = 0;
    public float PSY_NUM = 0;
    public float RSI_RSI6 = 0;
    public float BIAS_BIAS24 = 0;
    public float BBI_BBI = 0;

    /**
     * Leaves every field at its declared default; callers fill the public fields afterwards.
     */
    public StockTechnicalIndexItem() {
    }

    /**
     * Reads the fields by position, mirroring writeToParcel call for call. The values carry no
     * tags, so one float read too many or too few raises no error among the floats. Instead it
     * shifts every later value into the wrong field, and the stockId read then lands on float
     * data.
     */
    protected StockTechnicalIndexItem(Parcel in) {
        date = in.readString();
        RSI_CLOSE_DIFF_ABS_12 = in.readFloat();
        RSI_CLOSE_DIFF_MORE_ZERO_6 = in.readFloat();
        RSI_CLOSE_DIFF_MORE_ZERO_24 = in.readFloat();
        DPO_MA = in.readFloat();
        SAR_SAR = in.readFloat();
        PSY_PSY = in.readFloat();
        DMI_ADX = in.readFloat();
        TRIX_BX = in.readFloat();
        ROC_ROCMA = in.readFloat();
        DMA_DDD = in.readFloat();
        MACD_MACD = in.readFloat();
        BIAS_BIAS12 = in.readFloat();
        BOLL_LOWER = in.readFloat();
        ASI_SI = in.readFloat();
        WVAD_WVAD6 = in.readFloat();
        ARBR_BR = in.readFloat();
        DMI_ADXR = in.readFloat();
        ASI_ASI = in.readFloat();
        RSI_RSI12 = in.readFloat();
        MACD_EMA1 = in.readFloat();
        MACD_EMA2 = in.readFloat();
        TRIX_TRMA = in.readFloat();
        WR_WR14 = in.readFloat();
        TRIX_AX = in.readFloat();
        BIAS_BIAS6 = in.readFloat();
        EMV_MAEMV = in.readFloat();
        CCI_TP = in.readFloat();
        SAR_UPFLAG = in.readFloat();
        TRIX_TRIX = in.readFloat();
        VR = in.readFloat();
        DPO_MADPO = in.readFloat();
        EXPMA_MA3 = in.readFloat();
        EXPMA_MA2 = in.readFloat();
        RSI_CLOSE_DIFF_ABS_6 = in.readFloat();
        EXPMA_MA4 = in.readFloat();
        ARBR_AR = in.readFloat();
        EMV_EMV = in.readFloat();
        CR_MA1 = in.readFloat();
        RSI_RSI24 = in.readFloat();
        MTM_MAMTM = in.readFloat();
        CR_MA2 = in.readFloat();
        BBI_A = in.readFloat();
        CR_MA3 = in.readFloat();
        MTM_MTM = in.readFloat();
        DMI_DI1 = in.readFloat();
        MFI = in.readFloat();
        BOLL_MID = in.readFloat();
        DMI_DI2 = in.readFloat();
        CCI_CCI = in.readFloat();
        KDJ_D = in.readFloat();
        WVAD_WVAD = in.readFloat();
        KDJ_J = in.readFloat();
        SAR_AF = in.readFloat();
        KDJ_K = in.readFloat();
        EXPMA_MA1 = in.readFloat();
        RSI_CLOSE_DIFF_ABS_24 = in.readFloat();
        BOLL_UPPER = in.readFloat();
        OBV = in.readFloat();
        DMA_AMA = in.readFloat();
        RSI_CLOSE_DIFF_MORE_ZERO_12 = in.readFloat();
        ROC_ROC = in.readFloat();
        CR_CR = in.readFloat();
        WR_WR2 = in.readFloat();
        TRIX_TR = in.readFloat();
        WR_WR1 = in.readFloat();
        DPO_DPO = in.readFloat();
        stockId = in.readString();
        MACD_DEA = in.readFloat();
        MACD_DIF = in.readFloat();
        ASI_ASIT = in.readFloat();
        EMV_EM = in.readFloat();
        PSY_NUM = in.readFloat();
        RSI_RSI6 = in.readFloat();
        BIAS_BIAS24 = in.readFloat();
        BBI_BBI = in.readFloat();
    }

    /**
     * Required by the Parcelable contract: the platform looks up this static field to rebuild
     * items from a Parcel and to allocate typed arrays of them.
     */
    public static final Creator<StockTechnicalIndexItem> CREATOR = new Creator<StockTechnicalIndexItem>() {
        @Override
        public StockTechnicalIndexItem createFromParcel(Parcel in) {
            return new StockTechnicalIndexItem(in);
        }

        @Override
        public StockTechnicalIndexItem[] newArray(int size) {
            return new StockTechnicalIndexItem[size];
        }
    };

    /**
     * Zero declares that no field holds a file descriptor, which fits here because the fields are
     * only strings and floats.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes date first, then the floats and stockId in declaration order. flags goes unused
     * because no field is itself Parcelable. A field added to the class must be written here and
     * read in the Parcel constructor at the same position, or it is silently lost whenever the
     * item crosses a Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
        dest.writeFloat(RSI_CLOSE_DIFF_ABS_12);
        dest.writeFloat(RSI_CLOSE_DIFF_MORE_ZERO_6);
        dest.writeFloat(RSI_CLOSE_DIFF_MORE_ZERO_24);
        dest.writeFloat(DPO_MA);
        dest.writeFloat(SAR_SAR);
        dest.writeFloat(PSY_PSY);
        dest.writeFloat(DMI_ADX);
        dest.writeFloat(TRIX_BX);
        dest.writeFloat(ROC_ROCMA);
        dest.writeFloat(DMA_DDD);
        dest.writeFloat(MACD_MACD);
        dest.writeFloat(BIAS_BIAS12);
        dest.writeFloat(BOLL_LOWER);
        dest.writeFloat(ASI_SI);
        dest.writeFloat(WVAD_WVAD6);
        dest.writeFloat(ARBR_BR);
        dest.writeFloat(DMI_ADXR);
        dest.writeFloat(ASI_ASI);
        dest.writeFloat(RSI_RSI12);
        dest.writeFloat(MACD_EMA1);
        dest.writeFloat(MACD_EMA2);
        dest.writeFloat(TRIX_TRMA);
        dest.writeFloat(WR_WR14);
        dest.writeFloat(TRIX_AX);
        dest.writeFloat(BIAS_BIAS6);
        dest.writeFloat(EMV_MAEMV);
        dest.writeFloat(CCI_TP);
        dest.writeFloat(SAR_UPFLAG);
        dest.writeFloat(TRIX_TRIX);
        dest.writeFloat(VR);
        dest.writeFloat(DPO_MADPO);
        dest.writeFloat(EXPMA_MA3);
        dest.writeFloat(EXPMA_MA2);
        dest.writeFloat(RSI_CLOSE_DIFF_ABS_6);
        dest.writeFloat(EXPMA_MA4);
        dest.writeFloat(ARBR_AR);
        dest.writeFloat(EMV_EMV);
        dest.writeFloat(CR_MA1);
        dest.writeFloat(RSI_RSI24);
        dest.writeFloat(MTM_MAMTM);
        dest.writeFloat(CR_MA2);
        dest.writeFloat(BBI_A);
        dest.writeFloat(CR_MA3);
        dest.writeFloat(MTM_MTM);
        dest.writeFloat(DMI_DI1);
        dest.writeFloat(MFI);
        dest.writeFloat(BOLL_MID);
        dest.writeFloat(DMI_DI2);
        dest.writeFloat(CCI_CCI);
        dest.writeFloat(KDJ_D);
        dest.writeFloat(WVAD_WVAD);
        dest.writeFloat(KDJ_J);
        dest.writeFloat(SAR_AF);
        dest.writeFloat(KDJ_K);
        dest.writeFloat(EXPMA_MA1);
        dest.writeFloat(RSI_CLOSE_DIFF_ABS_24);
        dest.writeFloat(BOLL_UPPER);
        dest.writeFloat(OBV);
        dest.writeFloat(DMA_AMA);
        dest.writeFloat(RSI_CLOSE_DIFF_MORE_ZERO_12);
        dest.writeFloat(ROC_ROC);
        dest.writeFloat(CR_CR);
        dest.writeFloat(WR_WR2);
        dest.writeFloat(TRIX_TR);
        dest.writeFloat(WR_WR1);
        dest.writeFloat(DPO_DPO);
        dest.writeString(stockId);
        dest.writeFloat(MACD_DEA);
        dest.writeFloat(MACD_DIF);
        dest.writeFloat(ASI_ASIT);
        dest.writeFloat(EMV_EM);
        dest.writeFloat(PSY_NUM);
        dest.writeFloat(RSI_RSI6);
        dest.writeFloat(BIAS_BIAS24);
        dest.writeFloat(BBI_BBI);
    }
}
