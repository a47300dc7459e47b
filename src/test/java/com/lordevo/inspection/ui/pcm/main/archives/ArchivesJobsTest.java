package com.lordevo.inspection.ui.pcm.main.archives;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lordevo.inspection.AppDriver;
import com.lordevo.inspection.R;
import com.lordevo.inspection.backend.Backend;
import com.lordevo.inspection.ui.common.h5.PDFURLH5Activity;
import com.lordevo.inspection.ui.pcm.company.project_catalog.ProjectCatalogActivity;
import com.lordevo.inspection.ui.pcm.company.project_catalog.ProjectCatalogChildItemActivity;
import com.lordevo.inspection.ui.pcm.main.BureauStart;
import com.lordevo.inspection.ui.pcm.main.report.CompanyStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * J28–J30 (issue 10): the archives tab of CompanyMainActivity for the company user, against the
 * stand-in's lines and projects of 示范化工有限公司 (c1).
 */
@RunWith(RobolectricTestRunner.class)
public class ArchivesJobsTest {
    private AppDriver app;

    @Before
    public void start() throws IOException {
        app = new AppDriver(0);
        CompanyStart.tab(app, "company", R.id.ll_tab_2);
    }

    @After
    public void stop() throws IOException {
        app.close();
    }

    private Map<String, String> last(String path) {
        List<Backend.Recorded> made = app.backend.requests(path);
        assertTrue("no request to " + path, !made.isEmpty());
        return made.get(made.size() - 1).params;
    }

    /** J28: the control lines grouped by workshop, with their devices. */
    @Test
    public void controlLinesByWorkshop() {
        BureauStart.awaitText(app, "一号车间");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("涂装生产线", "喷涂机", "烘干炉", "活性炭吸附箱")));
        assertEquals("c1", last("user/api/v1/product/line/allLineDetail").get("companyId"));
    }

    /** J29: the production lines of the company. */
    @Test
    public void productionLines() {
        CompanyStart.clickAndDraw(app, R.id.rb_product_line);
        BureauStart.awaitText(app, "涂装生产线");
        assertTrue(app.texts().contains("喷漆废气治理线"));
        assertEquals("c1", last("user/api/v3/envProtectLine/pageList").get("companyId"));
    }

    /**
     * J30: the projects; a search without text is refused (请输入搜索内容), one with text filters;
     * a project's catalog, its files, and a PDF opening in the viewer.
     */
    @Test
    public void projectsCatalogAndDocument() {
        CompanyStart.clickAndDraw(app, R.id.rb_project);
        BureauStart.awaitText(app, "废气治理验收");
        int searches = app.backend.requests("basis/api/v1/env/archive/page").size();
        app.click(R.id.tv_search);
        assertEquals("请输入搜索内容", app.toast());
        assertEquals(searches, app.backend.requests("basis/api/v1/env/archive/page").size());

        app.type(R.id.et_search, "环评");
        app.click(R.id.tv_search);
        assertTrue(app.until(() -> !app.texts().contains("废气治理验收"), java.time.Duration.ofSeconds(20)));
        assertEquals("环评", last("basis/api/v1/env/archive/page").get("projectName"));
        BureauStart.tap(app, "涂装线环评");

        app.await(ProjectCatalogActivity.class);
        BureauStart.awaitText(app, "1.报告书");
        assertTrue(app.texts().contains("2.环评批复"));
        BureauStart.tap(app, "1.报告书");

        app.await(ProjectCatalogChildItemActivity.class);
        BureauStart.awaitText(app, "文件2.pdf");
        BureauStart.tap(app, "文件1.pdf");
        Intent viewer = app.await(PDFURLH5Activity.class).getIntent();
        assertEquals(app.backend.url() + "oss/demo/doc1.pdf", viewer.getStringExtra("url"));
        assertEquals("文件1.pdf", viewer.getStringExtra("title"));
    }
}
