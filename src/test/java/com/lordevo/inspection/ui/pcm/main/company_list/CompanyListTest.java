/*
 * Tests the bureau's company list opened from the home's 全部企业 tile: the list for the logged-in
 * industry, a name search, and an empty search. The @Before step logs in and waits for the first
 * page, so both tests start with the list shown. Requests to PATH are read back to check their
 * parameters, or counted to prove that none was sent.
 */
package com.lordevo.inspection.ui.pcm.main.company_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.AppDriver;
import com.lordevo.inspection.R;
import com.lordevo.inspection.backend.Backend;
import com.lordevo.inspection.ui.pcm.company.company_home.CompanyHomeActivity;
import com.lordevo.inspection.ui.pcm.main.home.EpbHomeTest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

/** The bureau's list of companies, from the home's 全部企业 tile. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class CompanyListTest {
    /**
     * The company-page endpoint that every check in this class reads back.
     */
    private static final String PATH = "user/api/v1/company/page";
    @Rule
    public final AppDriver app = new AppDriver();

    @Before
    public void start() {
        EpbHomeTest.login(app);
        app.click(R.id.ll_all_company);
        app.awaitText("恒通五金加工厂");
    }

    @Test
    public void companiesOfTheIndustryFilteredByNameOpenTheCompany() {
        assertTrue(app.texts().containsAll(Arrays.asList("精工金属制品厂", "示范区", "恒通五金加工厂", "东片区")));
        assertEquals(EpbHomeTest.INDUSTRY, app.last(PATH).params.get("industryCode"));

        app.type(R.id.et_search, "精工");
        app.click(R.id.tv_search);
        assertTrue(app.until(() -> !app.texts().contains("恒通五金加工厂")));
        Backend.Recorded search = app.last(PATH);
        assertEquals("精工", search.params.get("companyName"));
        // A new search starts again at page 1.
        assertEquals("1", search.params.get("pageNum"));

        app.tap("精工金属制品厂");
        app.await(CompanyHomeActivity.class);
        assertEquals("c2", AppContext.getInstance().getCompany().getId());
    }

    @Test
    public void anEmptySearchAsksForACompanyName() {
        int made = app.backend.requests(PATH).size();
        // Spaces alone count as empty, so the search is refused with a toast.
        app.type(R.id.et_search, "  ");
        app.click(R.id.tv_search);
        assertEquals("请输入要搜索的企业名称", ShadowToast.getTextOfLatestToast());
        // Waiting a second gives any late request time to be recorded, so an unchanged count shows
        // that none was sent.
        app.pass(Duration.ofSeconds(1));
        assertEquals(made, app.backend.requests(PATH).size());
    }
}
