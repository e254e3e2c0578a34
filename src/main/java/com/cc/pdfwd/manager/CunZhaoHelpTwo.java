/*
 * Lays out photos in a grid on fixed-size PDF pages, writes them to CunZhao.pdf in the
 * PrintDownload directory and returns that path. Every entry point reads the static mBuild, whose
 * pixel sizes set the page, each photo cell and the gap. A Build passed in replaces it; otherwise
 * a default of 25x35 mm photos on A4 is created. The single-image path first resizes the source to
 * cell size into compImg.jpg and fills one centred page with it. The list path pages through
 * ImageConfig entries, drawing each one its number of times and counting progress in
 * completeNumber until all are done.
 */
package com.cc.pdfwd.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.pdf.PdfDocument;
import android.text.TextUtils;
import android.util.Log;

import com.cc.pdfwd.callback.FileSearchCallBackTwo;
import com.xdlm.basemodule.utils.DownloadUtils;
import com.xdlm.basemodule.utils.GsonUtils;
import com.xdlm.basemodule.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片转PDF
 *
 */

public class CunZhaoHelpTwo {
    /**
     * 画笔
     */
    private static Paint mPaint = new Paint();
    /**
     * 临时文件
     */
    private static String COMP_PATH = DownloadUtils.getExternalStorageDirectory("PrintDownload") + File.separator + "compImg.jpg";
    /**
     * 配置
     */
    private static Build mBuild;


    /**
     * Picks the paper orientation, then tiles mSourcePath. If more cells fit with paper width and
     * height exchanged, it swaps them inside mBuild itself, so the swap persists for later calls
     * sharing that Build. Needs build, or an earlier call, to have set mBuild, because mBuild is
     * read before any default is made. The callback, if given, gets the output path synchronously.
     */
    public static void Img2PdfTwo(Context mContext, String mSourcePath, Build build, FileSearchCallBackTwo<String> fileSearchCallBackTwo) {
        // 创建打印配置信息
        if (build != null) {
            mBuild = build;
        }
        // With defaults (cell 295+2*11=317 wide and 413+2*11=435 tall, paper 2338x3366) this gives
        // 3366/435=7 rows by 2338/317=7 columns, 49 cells.
        int heightCount = mBuild.paperHeight / (mBuild.phoneHeight + mBuild.padding * 2);
        int widthCount = mBuild.paperWidth / (mBuild.phoneWidth + mBuild.padding * 2);
        LogUtils.w("当前排版数：" + widthCount + "*" + heightCount);
        int rotateWidthCount = mBuild.paperWidth / (mBuild.phoneHeight + mBuild.padding * 2);
        int rotateHeightCount = mBuild.paperHeight / (mBuild.phoneWidth + mBuild.padding * 2);
        LogUtils.w("旋转90度后排版数：" + rotateHeightCount + "*" + rotateWidthCount);
        // Default case: exchanged, 2338/435=5 and 3366/317=10 give 50 cells, which beats 49, so
        // the paper becomes 3366x2338. A second call then compares 10*5=50 with 7*7=49 and keeps
        // it.
        if (rotateHeightCount * rotateWidthCount > heightCount * widthCount) {
            LogUtils.w("旋转90度后 可排版数量更多，自动旋转");
            //旋转90度后 可排版数量更多
            int mPaperW = mBuild.paperWidth;
            int mPaperH = mBuild.paperHeight;
            mBuild.paperHeight = mPaperW;
            mBuild.paperWidth = mPaperH;
        }

        // The bitmap argument is null; this overload works only from the path.
        String pdfPath = Img2PdfTwo(null, mSourcePath);

        if (fileSearchCallBackTwo != null) {
            fileSearchCallBackTwo.onComplete(pdfPath);
        }

    }

    /**
     * 批量多张图片排列写入PDF文档
     *
     * @param imageList 图片列表 请保证imageList>0  path!=null
     * @param build     打印配置信息
     * @return PDF文件路径
     */
    public static String Img2PdfTwo(List<ImageConfig> imageList, Build build) {
        // 创建打印配置信息
        if (build != null) {
            // A non-null build replaces the shared configuration for this call and for all later
            // ones.
            mBuild = build;
        }
        List<ImageConfig> validList = new ArrayList<>();
        for (ImageConfig imageConfig : imageList) {
            // Progress is reset on every entry, so the same list can be rendered again. Entries
            // with no copies or no path are dropped. At least one entry must remain, because the
            // page filler reads index 0 of the filtered list.
            imageConfig.completeNumber = 0;
            if (imageConfig.number > 0 && !TextUtils.isEmpty(imageConfig.path)) {
                validList.add(imageConfig);
            }
        }
        return Img2PdfTwo(validList);
    }

    /**
     * 批量多张图片排列写入PDF文档
     *
     * @param imageList 图片列表
     * @return PDF文件路径
     */
    private static String Img2PdfTwo(List<ImageConfig> imageList) {
        // 创建打印配置信息
        if (mBuild == null) {
            // Falls back to the defaults: 25x35 mm photos, a 1 mm gap, and A4 less 12 mm.
            mBuild = new Build();
        }
        LogUtils.d(GsonUtils.toJson(mBuild));

        PdfDocument document = new PdfDocument();
        // Every page has this same size. PdfDocument takes it in PostScript points, so the pixel
        // counts become point counts one to one.
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(mBuild.paperWidth,
                mBuild.paperHeight, 1).create();
        boolean loopFlag = false;
        // Adds pages until fillPageTwo reports every entry complete. Each new page resumes at the
        // first entry not yet finished.
        while (!loopFlag) {
            // 开始一页
            PdfDocument.Page page = document.startPage(pageInfo);
            loopFlag = fillPageTwo(page, imageList);
            document.finishPage(page);
        }
        // Both writers use this fixed path, so each run replaces the previous PDF.
        String dest = DownloadUtils.getExternalStorageDirectory("PrintDownload") + File.separator + "CunZhao.pdf";

        File file = new File(dest);
        try {
            // Any old file is deleted and recreated. The results of delete and createNewFile are
            // only logged, and an IOException is printed while the path is still returned.
            if (file.exists()) {
                boolean delete = file.delete();
                LogUtils.d("删除寸照PDF：" + dest + " --> " + delete);
            }

            boolean b = file.createNewFile();
            LogUtils.d("创建寸照PDF：" + dest + " --> " + b);
            try (FileOutputStream out = new FileOutputStream(file)) {
                document.writeTo(out); // 写入文件
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Runs after the write attempt whether or not the write succeeded, since the IOException
        // is caught above.
        document.close();
        return dest;
    }

    /**
     * 单张图片大量写入PDF
     *
     * @param imgPath  图片路径
     * @return PDF文件路径
     */
    public static String Img2PdfTwo(Bitmap bitmap, String imgPath) {
        // 创建打印配置信息
        if (mBuild == null) {
            mBuild = new Build();
        }
        LogUtils.d("打印信息 -->" + GsonUtils.toJson(mBuild));
        // Resizes the source to exactly one cell, ignoring its aspect ratio, into the shared
        // temporary compImg.jpg, which the page is then filled from.
        compImage(imgPath, COMP_PATH, mBuild.getPhoneWidth(), mBuild.getPhoneHeight());
        PdfDocument document = new PdfDocument();
        // 设置PDF文档尺寸
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(mBuild.paperWidth,
                mBuild.paperHeight, 1).create();

        // 开始一页
        PdfDocument.Page page = document.startPage(pageInfo);
        // 输入生成PDF文件（单个打印内容初始时候图片为压缩后的文件）
        fillPageTwo(page, COMP_PATH);
        document.finishPage(page);
        String dest = DownloadUtils.getExternalStorageDirectory("PrintDownload") + File.separator + "CunZhao.pdf";

        File file = new File(dest);
        try {
            if (file.exists()) {
                boolean delete = file.delete();
                LogUtils.d("删除寸照PDF：" + dest + " --> " + delete);
            }

            boolean b = file.createNewFile();
            LogUtils.d("创建寸照PDF：" + dest + " --> " + b);
            try (FileOutputStream out = new FileOutputStream(file)) {
                document.writeTo(out); // 写入文件
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        document.close();
        return dest;
    }

    /**
     * 多份图片页面填充
     *
     * @param page PDF一页
     * @param list 图片列表
     * @return 是否填充完毕
     */
    private static boolean fillPageTwo(PdfDocument.Page page, List<ImageConfig> list) {
        // Draws cells row by row, left to right, one copy per cell. Returns true once the last
        // entry has all its copies.
        Canvas canvas = page.getCanvas();
        //当前要绘制的图片是第几个
        int currentIndex = 0;
        // Starts from the first entry still short of copies; the entries before it were finished
        // on earlier pages.
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).isComplete()) {
                currentIndex = i;
                break;
            }

        }
        // A page can end in the middle of an entry when cells run out; that entry's image is
        // decoded again when the next page starts.
        LogUtils.d("新的一页开始排版：" + currentIndex + " path:" + list.get(currentIndex).path);
        Bitmap mFirstBitmap = decodeBuildBitmap(list.get(currentIndex).path);
        int heightCount = 0;
        // The +2 lets a row or column fit even if the grid overshoots the paper by up to 2 pixels.
        // No centring offset is added here, so the grid starts at the top-left corner.
        while ((mBuild.phoneHeight + mBuild.padding * 2) * (heightCount + 1) <= mBuild.paperHeight + 2) {
            int widthCount = 0;
            while ((mBuild.phoneWidth + mBuild.padding * 2) * (widthCount + 1) <= mBuild.paperWidth + 2) {

                Rect mSourceRect = new Rect(0, 0, mFirstBitmap.getWidth(), mFirstBitmap.getHeight());
                Rect mDestRect = new Rect();
                // Cell (col, row) starts at col*(phoneWidth+2*padding)+padding. With defaults,
                // column 2 starts at 2*317+11=645 and ends at 645+295=940.
                mDestRect.left = widthCount * (mBuild.phoneWidth + mBuild.padding * 2) + mBuild.padding;
                mDestRect.top = (mBuild.phoneHeight + mBuild.padding * 2) * heightCount + mBuild.padding;
                mDestRect.right = mDestRect.left + mBuild.phoneWidth;
                mDestRect.bottom = mDestRect.top + mBuild.phoneHeight;

                // 绘制图片
                canvas.drawBitmap(mFirstBitmap, mSourceRect, mDestRect, mPaint);
                // Counts the copy just drawn. While the entry still needs copies, the same bitmap
                // fills the next cell.
                if (!list.get(currentIndex).addCompleteNumber()) {
                    ++widthCount;
                    continue;
                }
                // The finished entry's bitmap is recycled before the next entry's is decoded, so
                // one source bitmap is held at a time.
                mFirstBitmap.recycle();
                currentIndex++;
                if (currentIndex < (list.size())) {
                    mFirstBitmap = decodeBuildBitmap(list.get(currentIndex).path);
                    ++widthCount;
                    continue;
                }
                // No entries are left, so the row loop ends; the check below then ends the page
                // loop too.
                break;
            }
            if (currentIndex >= list.size()) {
                break;
            }
            ++heightCount;
        }
        // Example with 49 cells per page and entries A=30 and B=30: page 1 draws 30 A and 19 B and
        // returns false; page 2 draws B's last 11 and returns true.
        return currentIndex >= list.size();
    }

    /**
     * 根据配置信息填充PDF一页
     *
     * @param page PDF一页
     */
    private static void fillPageTwo(PdfDocument.Page page, String imgPath) {
        Canvas canvas = page.getCanvas();
        Bitmap mSourceBitmap = decodeBuildBitmap(imgPath);
        // The space left over after whole cells is split evenly on both sides to centre the grid.
        // For A4 portrait, 3366%435=321 gives a top margin of 160, and 2338%317=119 gives a left
        // margin of 59.
        int ys = mBuild.paperHeight % (mBuild.phoneHeight + mBuild.padding * 2);
        int ysHeight = ys / 2;
        int xs = mBuild.paperWidth % (mBuild.phoneWidth + mBuild.padding * 2);
        int xsWidth = xs / 2;

        Log.w("多出来的距离", "多出来的距离: " + xsWidth + " : " + ysHeight);

        int heightCount = 0;
        // Fills every whole cell with the same bitmap. There is no +2 tolerance here, so the cell
        // count matches the orientation check in the public overload.
        while ((mBuild.phoneHeight + mBuild.padding * 2) * (heightCount + 1) <= mBuild.paperHeight) {
            int widthCount = 0;
            while ((mBuild.phoneWidth + mBuild.padding * 2) * (widthCount + 1) <= mBuild.paperWidth) {

                Rect mSourceRect = new Rect(0, 0, mSourceBitmap.getWidth(), mSourceBitmap.getHeight());
                Rect mDestRect = new Rect();
                mDestRect.left = widthCount * (mBuild.phoneWidth + mBuild.padding * 2) + mBuild.padding + xsWidth;
                mDestRect.top = (mBuild.phoneHeight + mBuild.padding * 2) * heightCount + mBuild.padding + ysHeight;
                mDestRect.right = mDestRect.left + mBuild.phoneWidth;
                mDestRect.bottom = mDestRect.top + mBuild.phoneHeight;

                // 绘制图片
                canvas.drawBitmap(mSourceBitmap, mSourceRect, mDestRect, mPaint);

                ++widthCount;
            }
            ++heightCount;
        }

        // The single source bitmap is recycled after all copies are drawn.
        if (!(mSourceBitmap == null || mSourceBitmap.isRecycled())) {
            mSourceBitmap.recycle();
        }

    }

    /**
     * 读取图片并按0.99缩放
     *
     * @param path 图片路径
     * @return
     */
    private static Bitmap decodeBuildBitmap(String path) {
        // decodeFile returns null for a missing or undecodable file, and the next line then
        // throws.
        Bitmap source = BitmapFactory.decodeFile(path);
        int bitmapWidth = source.getWidth();
        int bitmapHeight = source.getHeight();
        // 缩放比例
        float scaleWidth = 0.99f;
        float scaleHeight = 0.99f;

        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        // The 1% reduction is uniform and filtered. drawBitmap still stretches the result to the
        // full cell, because the source rect covers the whole scaled bitmap.
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        Bitmap newbm = Bitmap.createBitmap(source, 0, 0, bitmapWidth, bitmapHeight, matrix,
                true);
        // Only the scaled copy is returned; the caller must recycle it.
        source.recycle();
        return newbm;
    }


    /**
     * @param srcPath :源图片路径
     * @param desPath :缩略图路径
     * @param width :缩略图宽
     * @param height :缩略图高
     */
    public static void compImage(String srcPath, String desPath, int width, int height) {
        // Scales by separate x and y factors to exactly width x height pixels, so the aspect ratio
        // can change, then writes JPEG at quality 100 over desPath. Example: 600x800 into 295x413
        // uses factors 0.4917 and 0.5163.
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(srcPath);
            int bmpWidth = bitmap.getWidth();
            int bmpHeight = bitmap.getHeight();
            // 缩放图片的尺寸
            float scaleWidth = (float) width / bmpWidth;
            float scaleHeight = (float) height / bmpHeight;
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);// 产生缩放后的Bitmap对象
            Bitmap resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0, bmpWidth, bmpHeight, matrix, false);
            File desFile = new File(desPath);// 创建文件

            FileOutputStream fos = new FileOutputStream(desFile);
            // When compression succeeds, the stream is flushed and closed and the method returns;
            // the recycle steps below run only when compression fails.
            if (resizeBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                fos.flush();
                fos.close();
                return;
            }
            if (!(bitmap == null || bitmap.isRecycled())) {
                bitmap.recycle();
            }
            if (!(resizeBitmap == null || resizeBitmap.isRecycled())) {
                resizeBitmap.recycle();
            }


        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * @param srcPath :源图片路径
     * @param desPath :缩略图路径
     * @param width :缩略图宽
     */
    public static String compImage2Width(String srcPath, String desPath, int width) {
        // Keeps the aspect ratio by deriving height from width. Returns desPath on success, or ""
        // when compression fails or an IOException occurs.
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(srcPath);
            int bmpWidth = bitmap.getWidth();
            int bmpHeight = bitmap.getHeight();
            // 缩放图片的尺寸
            int height = getImgFixHeight(width, bitmap);
            float scaleWidth = (float) width / bmpWidth;
            float scaleHeight = (float) height / bmpHeight;
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);// 产生缩放后的Bitmap对象
            Bitmap resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0, bmpWidth, bmpHeight, matrix, false);
            File desFile = new File(desPath);// 创建文件

            FileOutputStream fos = new FileOutputStream(desFile);
            if (resizeBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                fos.flush();
                fos.close();
                return desPath;
            }
            if (!(bitmap == null || bitmap.isRecycled())) {
                bitmap.recycle();
            }
            if (!(resizeBitmap == null || resizeBitmap.isRecycled())) {
                resizeBitmap.recycle();
            }


        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Multiplies before dividing in int arithmetic, so the result is truncated once; a zero-width
     * bitmap divides by zero.
     */
    public static int getImgFixHeight(int width, Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        return h * width / w;
    }

    /**
     * The same rule by height: 1000x1500 at height 300 gives 300*1000/1500=200.
     */
    public static int getImgFixWidth(int height, Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        return height * w / h;
    }

    /**
     * 打印配置
     * 注意：各个单位已转换为pixel
     */
    public static class Build {

        /**
         * 打印质量（默认300，即300dpi）
         */
        private static int fbl = 300;

        /**
         * 纸张尺寸扣除的边距（mm为单位）
         */
        private static float offset = 12;
        //默认证件照尺寸 25*35mm
        private static final int cunPhoneWidth = (int) (300 * 25 / 25.4);
        /**
         * All sizes are pixels at 300 dpi, computed as mm/25.4*300 and truncated. The default
         * photo of 25x35 mm gives 295x413. Paper sizes first lose offset (12 mm), so A4 at 210x297
         * becomes 198x285 mm, or 2338x3366.
         */
        private static final int cunPhoneHeight = (int) (300 * 35 / 25.4);
        //4x6、5x7、8x10
        public static final int Width5x7 = (int) ((178f - offset) / 25.4 * 300);
        /**
         * The 5x7 and 8x10 pairs put the longer side as width, so they describe landscape sheets;
         * 4x6 and the rest are portrait.
         */
        public static final int Height5x7 = (int) ((127f - offset) / 25.4 * 300);
        public static final int Width4x6 = (int) ((102f - offset) / 25.4 * 300);
        public static final int Height4x6 = (int) ((152f - offset) / 25.4 * 300);
        public static final int Width8x10 = (int) ((254f - offset) / 25.4 * 300);
        public static final int Height8x10 = (int) ((203 - offset) / 25.4 * 300);
        //标准纸张尺寸换算成像素
        public static final int WidthLegal = (int) ((215f - offset) / 25.4 * 300);
        public static final int HeightLegal = (int) ((355f - offset) / 25.4 * 300);
        public static final int WidthLetter = (int) ((215f - offset) / 25.4 * 300);
        public static final int HeightLetter = (int) ((279f - offset) / 25.4 * 300);
        public static final int WidthJISB5 = (int) ((182f - offset) / 25.4 * 300);
        public static final int HeightJISB5 = (int) ((257f - offset) / 25.4 * 300);
        public static final int WidthHagaki = (int) ((200f - offset) / 25.4 * 300);
        public static final int HeightHagaki = (int) ((148f - offset) / 25.4 * 300);
        public static final int a4Width = (int) ((210f - offset) / 25.4 * 300);
        public static final int a4Height = (int) ((297f - offset) / 25.4 * 300);
        public static final int a5Width = (int) ((148f - offset) / 25.4 * 300);
        public static final int a5Height = (int) ((210f - offset) / 25.4 * 300);


        /**
         * 设置图片间缝隙（默认1mm）
         *
         * @param padding pixel为单位
         */
        public Build setPadding(int padding) {
            // Pixels, applied on each side of a cell, so neighbouring photos sit 2*padding apart;
            // the default 300/25.4 gives 11.
            this.padding = padding;
            return this;
        }

        /**
         * 设置图片尺寸（默认25*35mm证件照）
         *
         * @param phoneWidth  mm为单位
         * @param phoneHeight mm为单位
         * @return
         */
        public Build setCunSize(float phoneWidth, float phoneHeight) {
            // Takes millimetres, unlike the other setters: 35x45 mm becomes 413x531 pixels.
            this.phoneWidth = (int) (phoneWidth * fbl / 25.4);
            this.phoneHeight = (int) (phoneHeight * fbl / 25.4);
            return this;
        }

        public Build setPhoneWidth(int phoneWidth) {
            this.phoneWidth = phoneWidth;
            return this;
        }

        public Build setPhoneHeight(int phoneHeight) {
            this.phoneHeight = phoneHeight;
            return this;
        }

        public Build setPaperWidth(int paperWidth) {
            this.paperWidth = paperWidth;
            return this;
        }

        public Build setPaperHeight(int paperHeight) {
            this.paperHeight = paperHeight;
            return this;
        }
        //========================================================

        /**
         * 图片间缝隙（默认1mm）
         */
        private int padding = (int) (fbl / 25.4);

        /**
         * 输出图片宽（默认25*35mm证件照）
         */
        private int phoneWidth = cunPhoneWidth;

        /**
         * 输出图片高（默认25*35mm证件照）
         */
        private int phoneHeight = cunPhoneHeight;

        //========================================================

        /**
         * 输出纸张宽（默认A4）
         */
        private int paperWidth = a4Width;

        /**
         * 输出纸张高（默认A4）
         */
        private int paperHeight = a4Height;

        public int getPadding() {
            return padding;
        }

        public int getPhoneWidth() {
            return phoneWidth;
        }

        public int getPhoneHeight() {
            return phoneHeight;
        }

        public int getPaperWidth() {
            return paperWidth;
        }

        public int getPaperHeight() {
            return paperHeight;
        }

    }

    /**
     * One image and how many copies to print. completeNumber counts the copies drawn; the public
     * list overload resets it and the page filler advances it.
     */
    public static class ImageConfig {
        /**
         * 图片路径信息
         */
        private String path;
        /**
         * 打印张数
         */
        private int number;
        /**
         * 完成张数
         */
        private int completeNumber = 0;

        /**
         * @param path   图片路径信息
         * @param number 打印张数
         */
        public ImageConfig(String path, int number) {
            this.path = path;
            this.number = number;
        }

        public int getNumber() {
            return number;
        }

        public String getPath() {
            // Returns "" for a null path; the renderer reads the field directly instead.
            if (path == null) {
                return "";
            }
            return path;
        }

        /**
         * Increments before testing, so with number 3 the third call returns true.
         */
        boolean addCompleteNumber() {
            completeNumber++;
            return isComplete();
        }

        boolean isComplete() {
            return completeNumber >= number;
        }
    }
}
