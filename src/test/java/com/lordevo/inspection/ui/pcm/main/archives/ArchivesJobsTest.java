/*
 * Tests the company user's archives tab: control lines by workshop, production lines, and projects
 * with search, catalog, files and a PDF. The @Before step logs in as the company user and opens
 * the archives tab, so each test starts there and switches the inner pages with radio buttons. The
 * project test goes down from the project list to a catalog and then to its files, and ends on the
 * PDF viewer, whose intent extras it checks.
 */
package com.lordevo.inspection.ui.pcm.main.archives;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lordevo.inspection.AppDriver;
import com.lordevo.inspection.R;
import com.lordevo.inspection.ui.common.h5.PDFURLH5Activity;
import com.lordevo.inspection.ui.pcm.company.project_catalog.ProjectCatalogActivity;
import com.lordevo.inspection.ui.pcm.company.project_catalog.ProjectCatalogChildItemActivity;
import com.lordevo.inspection.ui.pcm.main.CompanyMainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The archives tab of CompanyMainActivity for the company user, against the
 * stand-in's lines and projects of 示范化工有限公司 (c1).
 */
@RunWith(RobolectricTestRunner.class)
public class ArchivesJobsTest {
    @Rule
    public final AppDriver app = new AppDriver();

    @Before
    public void start() {
        app.login("company", CompanyMainActivity.class, R.id.card_yd);
        app.click(R.id.ll_tab_2);
    }

    /** The control lines grouped by workshop, with their devices. */
    @Test
    public void controlLinesByWorkshop() {
        app.awaitText("一号车间");
        // The shown texts serve as the assertion message, so a failure prints what was on screen.
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("涂装生产线", "喷涂机", "烘干炉", "活性炭吸附箱")));
        assertEquals("c1", app.last("user/api/v1/product/line/allLineDetail").params.get("companyId"));
    }

    /** The production lines of the company. */
    @Test
    public void productionLines() {
        app.click(R.id.rb_product_line);
        app.draw();
        app.awaitText("涂装生产线");
        assertTrue(app.texts().contains("喷漆废气治理线"));
        assertEquals("c1", app.last("user/api/v3/envProtectLine/pageList").params.get("companyId"));
    }

    /**
     * The projects; a search without text is refused (请输入搜索内容), one with text filters;
     * a project's catalog, its files, and a PDF opening in the viewer.
     */
    @Test
    public void projectsCatalogAndDocument() {
        app.click(R.id.rb_project);
        app.draw();
        app.awaitText("废气治理验收");
        // Counting the archive requests before the empty search lets the test prove that the
        // refused search sent nothing: the count must be the same afterwards.
        int searches = app.backend.requests("basis/api/v1/env/archive/page").size();
        app.click(R.id.tv_search);
        assertEquals("请输入搜索内容", app.toast());
        assertEquals(searches, app.backend.requests("basis/api/v1/env/archive/page").size());

        app.type(R.id.et_search, "环评");
        app.click(R.id.tv_search);
        // After the search, 废气治理验收, whose name lacks 环评, is gone, and the request carries the text
        // as projectName.
        assertTrue(app.until(() -> !app.texts().contains("废气治理验收")));
        assertEquals("环评", app.last("basis/api/v1/env/archive/page").params.get("projectName"));
        app.tap("涂装线环评");

        app.await(ProjectCatalogActivity.class);
        app.awaitText("1.报告书");
        assertTrue(app.texts().contains("2.环评批复"));
        app.tap("1.报告书");

        app.await(ProjectCatalogChildItemActivity.class);
        // Waiting for 文件2.pdf makes sure the file list has loaded before 文件1.pdf is tapped.
        app.awaitText("文件2.pdf");
        app.tap("文件1.pdf");
        Intent viewer = app.await(PDFURLH5Activity.class).getIntent();
        // The viewer receives the file's full address, the backend's base url plus the file's
        // path, and the file name as its title.
        assertEquals(app.backend.url() + "oss/demo/doc1.pdf", viewer.getStringExtra("url"));
        assertEquals("文件1.pdf", viewer.getStringExtra("title"));
    }
}
